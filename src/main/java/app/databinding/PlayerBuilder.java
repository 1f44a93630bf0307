/*
 * Holds the views of a daily-awaken screen, with two constructors that store different view types
 * under the same field names. Most fields are Object, some final and some not, so readers must
 * cast to the type their constructor stored. Only tvDailyAwakenContent is typed, and both
 * constructors pass it a TextView.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_daily_awaken (the second constructor).
 * Untyped fields hold the views of one of two layouts, as the constructor used.
 */
public final class PlayerBuilder {
    public Object ivDailyAwakenDot1;
    public Object llDay;
    public final Object ivDailyAwakenDot2;
    /**
     * Holds a ConstraintLayout or a TextView depending on the constructor, so check with
     * instanceof before casting.
     */
    public Object tvDayD;
    public final Object tvDayYm;
    public final Object tvReceiveAwaken;
    public final Object ivDailyAwakenNice;
    public final Object rlDailyAwaken;
    public final Object ivDailyAwakenShare;
    public Object tvDailyAwakenNiceNums;
    public TextView tvDailyAwakenContent;
    public Object root;
    public Object ivClose;

    /**
     * Maps by position: the sixth ImageView goes to llDay and the second ConstraintLayout to
     * tvDayD. The three RelativeLayouts go to rlDailyAwaken, tvDayYm and tvReceiveAwaken, and the
     * two TextViews to tvDailyAwakenContent and tvDailyAwakenNiceNums.
     */
    public PlayerBuilder(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.ivClose = imageView;
        this.ivDailyAwakenDot1 = imageView2;
        this.ivDailyAwakenDot2 = imageView3;
        this.ivDailyAwakenNice = imageView4;
        this.ivDailyAwakenShare = imageView5;
        this.llDay = imageView6;
        this.tvDayD = constraintLayout2;
        this.rlDailyAwaken = relativeLayout;
        this.tvDayYm = relativeLayout2;
        this.tvReceiveAwaken = relativeLayout3;
        this.tvDailyAwakenContent = textView;
        this.tvDailyAwakenNiceNums = textView2;
    }

    /**
     * This second view layout fills the same fields with a LinearLayout and more TextViews.
     */
    public PlayerBuilder(ConstraintLayout root, ImageView ivClose, ImageView ivDailyAwakenDot1, ImageView ivDailyAwakenDot2, ImageView ivDailyAwakenNice, ImageView ivDailyAwakenShare, LinearLayout llDay, RelativeLayout rlDailyAwaken, TextView tvDailyAwakenContent, TextView tvDailyAwakenNiceNums, TextView tvDayD, TextView tvDayYm, TextView tvReceiveAwaken) {
        // Here every argument goes to the field of its own name.
        this.root = root;
        this.ivClose = ivClose;
        this.ivDailyAwakenDot1 = ivDailyAwakenDot1;
        this.ivDailyAwakenDot2 = ivDailyAwakenDot2;
        this.ivDailyAwakenNice = ivDailyAwakenNice;
        this.ivDailyAwakenShare = ivDailyAwakenShare;
        this.llDay = llDay;
        this.rlDailyAwaken = rlDailyAwaken;
        this.tvDailyAwakenContent = tvDailyAwakenContent;
        this.tvDailyAwakenNiceNums = tvDailyAwakenNiceNums;
        this.tvDayD = tvDayD;
        this.tvDayYm = tvDayYm;
        this.tvReceiveAwaken = tvReceiveAwaken;
    }
}
