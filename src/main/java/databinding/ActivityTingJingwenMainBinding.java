/*
 * Binds the lection screen's layout: the root plus nine views, each found by id under that root in
 * field order. The constructor is private, so bind is the way in, and every lookup goes through
 * find. The first id absent from the root therefore stops binding with an exception that names it,
 * and no partly filled binding is returned. Several fields take names other than their ids, and
 * that mapping lives only in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterix.ai.R;
import com.alterix.ai.ViewBindings;

/**
 * The views of activity_ting_jingwen_main. contentLayout is the lection panel ll_lection_view,
 * foldText and foldIcon the text and arrow of its open/fold switch ll_lection_open.
 */
public final class ActivityTingJingwenMainBinding {
    public final View root;
    public final ImageView backArrow;
    public final LinearLayout contentLayout;
    public final LinearLayout llLectionOpen;
    public final TextView foldText;
    public final ImageView foldIcon;
    public final TextView tvLectionTitle;
    public final TextView tvLectionChapterTitle;
    public final TextView tvLectionContent;
    public final TextView tvListenLection;

    private ActivityTingJingwenMainBinding(View root) {
        this.root = root;
        backArrow = find(root, R.id.backArrow);
        contentLayout = find(root, R.id.ll_lection_view);
        llLectionOpen = find(root, R.id.ll_lection_open);
        foldText = find(root, R.id.tv_lection_open);
        foldIcon = find(root, R.id.iv_lection_open_icon);
        tvLectionTitle = find(root, R.id.tv_lection_title);
        tvLectionChapterTitle = find(root, R.id.tv_lection_chapter_title);
        tvLectionContent = find(root, R.id.tv_lection_content);
        tvListenLection = find(root, R.id.tv_listen_lection);
    }

    /** Binds the inflated layout; a missing view fails with its resource name. */
    public static ActivityTingJingwenMainBinding bind(View root) {
        return new ActivityTingJingwenMainBinding(root);
    }

    /**
     * Inside find, T erases to View, so a view of the wrong class is not caught here. The
     * ClassCastException comes at the constructor's assignment to the typed field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
