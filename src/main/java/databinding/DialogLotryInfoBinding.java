/*
 * Takes twenty-one views of the garvonor info dialog and splits them. Fifteen go to the
 * LotryInfoDialogBinding superclass in an order of its own, and ten become fields here. ivGif,
 * rlGarvonorInfo, tvGarvonorSuggest and tvLuckyType go both ways. root, flGarvonorInfo and the
 * four content texts stay only here, and the other eleven are passed only to the superclass.
 * Nothing is looked up or checked, so the caller's views are taken as given.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of dialog_garvonor_info (arguments in the order of the ids).
 */
public final class DialogLotryInfoBinding extends LotryInfoDialogBinding {
    public final ConstraintLayout root;
    public final FrameLayout flGarvonorInfo;
    public final ImageView ivGif;
    public final TextView garvonorInfoContent1;
    public final TextView garvonorInfoContent2;
    public final TextView garvonorInfoContent3;
    public final TextView garvonorInfoContent4;
    public final RelativeLayout rlGarvonorInfo;
    /**
     * The Kotlin extensions suggest and luckyType read this field and the next.
     */
    public final TextView tvGarvonorSuggest;
    public final TextView tvLuckyType;

    public DialogLotryInfoBinding(ConstraintLayout root, FrameLayout flGarvonorInfo, ImageView ivGif, ImageView ivGarvonorContentBg, ImageView ivGarvonorInfoClose, ImageView ivGarvonorInfoShare, LinearLayout llGarvonorContent, TextView garvonorInfoContent1, TextView garvonorInfoContent2, TextView garvonorInfoContent3, TextView garvonorInfoContent4, TextView garvonorInfoResolveContent1, TextView garvonorInfoResolveContent2, TextView garvonorInfoResolveContent3, TextView garvonorInfoResolveContent4, RelativeLayout rlGarvonorInfo, RelativeLayout rlGarvonorResolve, TextView tvGarvonorRequestAgain, TextView tvGarvonorResolve, TextView tvGarvonorSuggest, TextView tvLuckyType) {
        // The superclass order starts with ivGif and rlGarvonorInfo, then the content background
        // and list, then close and share. With this many TextViews and ImageViews, a misplaced
        // argument still compiles.
        super(ivGif, rlGarvonorInfo, ivGarvonorContentBg, llGarvonorContent, ivGarvonorInfoClose, ivGarvonorInfoShare, garvonorInfoResolveContent1, garvonorInfoResolveContent2, garvonorInfoResolveContent3, garvonorInfoResolveContent4, rlGarvonorResolve, tvGarvonorRequestAgain, tvGarvonorResolve, tvGarvonorSuggest, tvLuckyType);
        this.root = root;
        this.flGarvonorInfo = flGarvonorInfo;
        this.ivGif = ivGif;
        this.garvonorInfoContent1 = garvonorInfoContent1;
        this.garvonorInfoContent2 = garvonorInfoContent2;
        this.garvonorInfoContent3 = garvonorInfoContent3;
        this.garvonorInfoContent4 = garvonorInfoContent4;
        this.rlGarvonorInfo = rlGarvonorInfo;
        this.tvGarvonorSuggest = tvGarvonorSuggest;
        this.tvLuckyType = tvLuckyType;
    }
}
