package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Twelve Object fields hold the layout's views.
 */
public final class MotionState {
    public Object topLeft;
    public Object topRight;
    public Object bottomLeft;
    public Object bottomRight;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;
    public Object topLeftSize;
    public Object topRightSize;
    public Object bottomLeftSize;
    public Object bottomRightSize;

    /**
     * Assignments do not follow field order. bottomEdge and leftEdge take the image views, and the
     * four size fields take the layouts.
     */
    public MotionState(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, LinearLayout linearLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView2, TextView textView3, TextView textView4) {
        this.topLeft = constraintLayout;
        this.topRight = constraintLayout2;
        this.bottomLeft = textView;
        this.bottomEdge = imageView;
        this.leftEdge = imageView2;
        this.topLeftSize = relativeLayout;
        this.bottomRightSize = linearLayout;
        this.topRightSize = relativeLayout2;
        this.bottomLeftSize = relativeLayout3;
        this.bottomRight = textView2;
        this.topEdge = textView3;
        this.rightEdge = textView4;
    }
}
