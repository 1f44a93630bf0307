/*
 * Holds twelve views of a wish-sharing dialog in mutable Object fields, each set by the single
 * constructor. Every field is Object and not final, so readers must cast to the type the
 * constructor received, e.g. TextView for tvMonkName. Any code holding the instance can later
 * replace a field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of dialog_wish_share, held as Object.
 */
public final class MotionState {
    public Object root;
    public Object rootLayout;
    /**
     * Receives a TextView, not an EditText, so it can only be cast to TextView.
     */
    public Object etWishContent;
    public Object tvMonkName;
    public Object tvMonkWishTime;
    public Object tvWishProduceShare;
    public Object ivMonkIcon;
    public Object ivWishClose;
    /**
     * Receives a RelativeLayout from the constructor.
     */
    public Object llTop;
    public Object rlWishInfo;
    public Object rlWishProduceInfo;
    public Object llWishProduceShare;

    /**
     * Each argument fills the field of its name; the dialog passes its root as both root and
     * rootLayout.
     */
    public MotionState(ConstraintLayout root, ConstraintLayout rootLayout, TextView etWishContent, ImageView ivMonkIcon, ImageView ivWishClose, RelativeLayout llTop, LinearLayout llWishProduceShare, RelativeLayout rlWishInfo, RelativeLayout rlWishProduceInfo, TextView tvMonkName, TextView tvMonkWishTime, TextView tvWishProduceShare) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.etWishContent = etWishContent;
        this.ivMonkIcon = ivMonkIcon;
        this.ivWishClose = ivWishClose;
        this.llTop = llTop;
        this.llWishProduceShare = llWishProduceShare;
        this.rlWishInfo = rlWishInfo;
        this.rlWishProduceInfo = rlWishProduceInfo;
        this.tvMonkName = tvMonkName;
        this.tvMonkWishTime = tvMonkWishTime;
        this.tvWishProduceShare = tvWishProduceShare;
    }
}
