/*
 * Holds the views of the name and temple step, set once by the constructor. It exposes two of them
 * a second time under other field names, without any lookup of its own.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_ai_create_role_guides_4, the role guide's name and temple step.
 */
public final class FragmentAiCreateRoleGuides4Binding {
    public final ConstraintLayout root;
    public final ImageView ivMonkBg;
    public final TextView tvContinueNext;
    public final TextView tvName;
    public final TextView tvNameTitle;
    public final TextView tvSchoolName;
    public final TextView tvSchoolTitle;
    /** tvName and tvSchoolName under the names the step's listeners read. */
    public final TextView monkNameText;
    public final TextView templeNameText;

    public FragmentAiCreateRoleGuides4Binding(ConstraintLayout root, ImageView ivMonkBg, TextView tvContinueNext, TextView tvName, TextView tvNameTitle, TextView tvSchoolName, TextView tvSchoolTitle) {
        this.root = root;
        this.ivMonkBg = ivMonkBg;
        this.tvContinueNext = tvContinueNext;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvSchoolName = tvSchoolName;
        this.tvSchoolTitle = tvSchoolTitle;
        // These point at the same TextView objects as tvName and tvSchoolName. Text set through
        // either name shows in the one view, and changing the constructor's argument changes both
        // fields.
        this.monkNameText = tvName;
        this.templeNameText = tvSchoolName;
    }
}
