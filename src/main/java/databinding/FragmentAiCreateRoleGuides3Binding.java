/*
 * Holds seven views of the aim page as final fields, set once by the constructor. Nothing is
 * looked up or checked, so views are stored exactly as the caller passes them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_ai_create_role_guides_3, the role guide's aim page.
 */
public final class FragmentAiCreateRoleGuides3Binding {
    public final ConstraintLayout root;
    public final ImageView ivMonkBg;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlWishMakeAnalys;
    public final TextView tvContinueNext;
    public final TextView tvGuide1Title;
    public final TextView tvTopTip;

    /**
     * tvContinueNext, tvGuide1Title and tvTopTip are consecutive TextView arguments, so a swap
     * among them compiles and puts the wrong view in a field.
     */
    public FragmentAiCreateRoleGuides3Binding(ConstraintLayout root, ImageView ivMonkBg, RecyclerView recyclerView, RelativeLayout rlWishMakeAnalys, TextView tvContinueNext, TextView tvGuide1Title, TextView tvTopTip) {
        this.root = root;
        this.ivMonkBg = ivMonkBg;
        this.recyclerView = recyclerView;
        this.rlWishMakeAnalys = rlWishMakeAnalys;
        this.tvContinueNext = tvContinueNext;
        this.tvGuide1Title = tvGuide1Title;
        this.tvTopTip = tvTopTip;
    }
}
