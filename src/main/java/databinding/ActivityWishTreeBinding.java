/*
 * Inflates the wish tree layout and binds its root and ten child views. The constructor is
 * private, so inflate is the only way to an instance. The lookups run one inside another, each
 * only after the one before found its view, and the first missing view ends the chain with an
 * exception naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alterix.ai.R;
import com.alterix.ai.ViewBindings;

/**
 * View binding of activity_wish_tree.
 */
public final class ActivityWishTreeBinding {
    public final ConstraintLayout root;
    public final ImageView ivDialogBg;
    public final ImageView ivGif;
    public final ImageView ivWishTreeClose;
    public final RelativeLayout llTop;
    public final RelativeLayout rlWishMakeAnalys;
    public final SurfaceView svWishTreePlayVideo;
    public final TextView tvGiveWish;
    public final TextView tvMyWish;
    public final TextView tvTakeWish;
    public final TextView tvTopTip;

    /**
     * The arguments follow inflate's lookup order. With three ImageViews, two RelativeLayouts and
     * four TextViews among them, a swap of two of the same type still compiles.
     */
    private ActivityWishTreeBinding(ConstraintLayout root, ImageView ivDialogBg, ImageView ivGif, ImageView ivWishTreeClose, RelativeLayout llTop, RelativeLayout rlWishMakeAnalys, SurfaceView svWishTreePlayVideo, TextView tvGiveWish, TextView tvMyWish, TextView tvTakeWish, TextView tvTopTip) {
        this.root = root;
        this.ivDialogBg = ivDialogBg;
        this.ivGif = ivGif;
        this.ivWishTreeClose = ivWishTreeClose;
        this.llTop = llTop;
        this.rlWishMakeAnalys = rlWishMakeAnalys;
        this.svWishTreePlayVideo = svWishTreePlayVideo;
        this.tvGiveWish = tvGiveWish;
        this.tvMyWish = tvMyWish;
        this.tvTakeWish = tvTakeWish;
        this.tvTopTip = tvTopTip;
    }

    /**
     * A null parent with attachToRoot false returns the layout's own root, attached to nothing.
     * The layout_ attributes on that root are therefore not applied at this point.
     */
    public static ActivityWishTreeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_wish_tree, null, false);
        // id is reassigned inside each lookup's argument before that lookup runs, so when a lookup
        // returns null, id already holds that view's id. For example, with iv_gif absent, id is
        // R.id.iv_gif, the nested ifs all fall through, and the message names iv_gif.
        int id = R.id.iv_dialog_bg;
        ImageView ivDialogBg = ViewBindings.findChildViewById(view, id);
        if (ivDialogBg != null) {
            ImageView ivGif = ViewBindings.findChildViewById(view, id = R.id.iv_gif);
            if (ivGif != null) {
                ImageView ivWishTreeClose = ViewBindings.findChildViewById(view, id = R.id.iv_wish_tree_close);
                if (ivWishTreeClose != null) {
                    RelativeLayout llTop = ViewBindings.findChildViewById(view, id = R.id.ll_top);
                    if (llTop != null) {
                        RelativeLayout rlWishMakeAnalys = ViewBindings.findChildViewById(view, id = R.id.rl_wish_make_analys);
                        if (rlWishMakeAnalys != null) {
                            SurfaceView svWishTreePlayVideo = ViewBindings.findChildViewById(view, id = R.id.sv_wish_tree_play_video);
                            if (svWishTreePlayVideo != null) {
                                TextView tvGiveWish = ViewBindings.findChildViewById(view, id = R.id.tv_give_wish);
                                if (tvGiveWish != null) {
                                    TextView tvMyWish = ViewBindings.findChildViewById(view, id = R.id.tv_my_wish);
                                    if (tvMyWish != null) {
                                        TextView tvTakeWish = ViewBindings.findChildViewById(view, id = R.id.tv_take_wish);
                                        if (tvTakeWish != null) {
                                            TextView tvTopTip = ViewBindings.findChildViewById(view, id = R.id.tv_top_tip);
                                            if (tvTopTip != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all ten children are found. A layout whose root is
                                                // another class fails here with a
                                                // ClassCastException.
                                                return new ActivityWishTreeBinding((ConstraintLayout) view, ivDialogBg, ivGif, ivWishTreeClose, llTop, rlWishMakeAnalys, svWishTreePlayVideo, tvGiveWish, tvMyWish, tvTakeWish, tvTopTip);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since full success returns from the
        // innermost if.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
