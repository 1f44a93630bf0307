/*
 * Keeps thirteen views of the wood fish screen: the root, two sticks, tipMan, the fish, the close
 * and settings icons, the top, bottom, tip and wish layouts, and the title and tip texts. The
 * constructor stores each one once into a final field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_wood_fish.
 */
public final class WoodFishBinding {
    public final ConstraintLayout root;
    public final ImageView stickDown;
    public final ImageView stickUp;
    public final ImageView tipMan;
    public final ImageView ivWf;
    public final ImageView closeIcon;
    public final ImageView ivSetting;
    public final ConstraintLayout bottomLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout tipLayout;
    public final RelativeLayout wishLayout;
    public final TextView titleText;
    public final TextView tipText;

    /**
     * Arguments follow field order; the runs of ImageView and RelativeLayout parameters mean a
     * swapped pair compiles yet binds the wrong view.
     */
    public WoodFishBinding(ConstraintLayout root, ImageView stickDown, ImageView stickUp, ImageView tipMan, ImageView ivWf, ImageView closeIcon, ImageView ivSetting, ConstraintLayout bottomLayout, RelativeLayout topLayout, RelativeLayout tipLayout, RelativeLayout wishLayout, TextView titleText, TextView tipText) {
        this.root = root;
        this.stickDown = stickDown;
        this.stickUp = stickUp;
        this.tipMan = tipMan;
        this.ivWf = ivWf;
        this.closeIcon = closeIcon;
        this.ivSetting = ivSetting;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.tipLayout = tipLayout;
        this.wishLayout = wishLayout;
        this.titleText = titleText;
        this.tipText = tipText;
    }
}
