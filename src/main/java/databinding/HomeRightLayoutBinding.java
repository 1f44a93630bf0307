/*
 * Holds the view references of four right-side entries, Book, Garvonor, Wishtree and Woodfish,
 * each in four roles: icon, tip arrow, container and tip surround. The constructor only copies
 * each of its sixteen arguments into the field of the same name. The binding is therefore fixed
 * once built, and the caller's argument order decides which view lands where.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The home screen's right-side buttons (home_right_layout), each with its tip bubble and arrow.
 */
public final class HomeRightLayoutBinding {
    /**
     * Icons, one per entry; the wood fish icon is named ivWoodFish instead of following the Icon
     * suffix.
     */
    public final ImageView ivBookIcon;
    public final ImageView ivGarvonorIcon;
    public final ImageView ivRightBookTipArrow;
    public final ImageView ivRightGarvonorTipArrow;
    public final ImageView ivRightWishtreeTipArrow;
    public final ImageView ivRightWoodfishTipArrow;
    public final ImageView ivWishtreeIcon;
    public final ImageView ivWoodFish;
    /**
     * Each entry's container, typed RelativeLayout like the tip surrounds below.
     */
    public final RelativeLayout llBook;
    public final RelativeLayout llGarvonor;
    public final RelativeLayout llWishtree;
    public final RelativeLayout llWoodfish;
    public final RelativeLayout rlBookTipSurround;
    public final RelativeLayout rlGarvonorTipSurround;
    public final RelativeLayout rlWishtreeTipSurround;
    public final RelativeLayout rlWoodfishTipSurround;

    /**
     * Arguments follow field order; neighbouring parameters share a type, so two swapped arguments
     * still compile but wire the wrong views.
     */
    public HomeRightLayoutBinding(ImageView ivBookIcon, ImageView ivGarvonorIcon, ImageView ivRightBookTipArrow, ImageView ivRightGarvonorTipArrow, ImageView ivRightWishtreeTipArrow, ImageView ivRightWoodfishTipArrow, ImageView ivWishtreeIcon, ImageView ivWoodFish, RelativeLayout llBook, RelativeLayout llGarvonor, RelativeLayout llWishtree, RelativeLayout llWoodfish, RelativeLayout rlBookTipSurround, RelativeLayout rlGarvonorTipSurround, RelativeLayout rlWishtreeTipSurround, RelativeLayout rlWoodfishTipSurround) {
        this.ivBookIcon = ivBookIcon;
        this.ivGarvonorIcon = ivGarvonorIcon;
        this.ivRightBookTipArrow = ivRightBookTipArrow;
        this.ivRightGarvonorTipArrow = ivRightGarvonorTipArrow;
        this.ivRightWishtreeTipArrow = ivRightWishtreeTipArrow;
        this.ivRightWoodfishTipArrow = ivRightWoodfishTipArrow;
        this.ivWishtreeIcon = ivWishtreeIcon;
        this.ivWoodFish = ivWoodFish;
        this.llBook = llBook;
        this.llGarvonor = llGarvonor;
        this.llWishtree = llWishtree;
        this.llWoodfish = llWoodfish;
        this.rlBookTipSurround = rlBookTipSurround;
        this.rlGarvonorTipSurround = rlGarvonorTipSurround;
        this.rlWishtreeTipSurround = rlWishtreeTipSurround;
        this.rlWoodfishTipSurround = rlWoodfishTipSurround;
    }
}
