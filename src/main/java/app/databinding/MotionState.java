package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import graphics.BitmapFileSaver;
import app.media.MiscUtils;
import shape.AbsoluteSize;
import shape.CutCorner;
import shape.RoundedCorner;
import shape.ShapeModel;

/**
 * Twelve Object fields hold either layout views or shape values, depending on which constructor
 * ran.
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

    public static void applyShape(BitmapFileSaver shapeAppearance) {
        if (shapeAppearance instanceof RoundedCorner) {
            ((RoundedCorner) shapeAppearance).getClass();
        } else if (shapeAppearance instanceof CutCorner) {
            ((CutCorner) shapeAppearance).getClass();
        }
    }

    /**
     * Each corner gets its own RoundedCorner and each edge its own zero-sized AbsoluteSize, so no
     * two fields share those objects.
     */
    public MotionState() {
        this.topLeft = new RoundedCorner();
        this.topRight = new RoundedCorner();
        this.bottomLeft = new RoundedCorner();
        this.bottomRight = new RoundedCorner();
        this.topEdge = new AbsoluteSize(0.0f);
        this.rightEdge = new AbsoluteSize(0.0f);
        this.bottomEdge = new AbsoluteSize(0.0f);
        this.leftEdge = new AbsoluteSize(0.0f);
        this.topLeftSize = MiscUtils.createDefaultOptions();
        this.topRightSize = MiscUtils.createDefaultOptions();
        this.bottomLeftSize = MiscUtils.createDefaultOptions();
        this.bottomRightSize = MiscUtils.createDefaultOptions();
    }

    /**
     * Defaults are set first, but every field is then taken from model, so a null in model stays
     * null here.
     */
    public MotionState(ShapeModel model) {
        this.topLeft = new RoundedCorner();
        this.topRight = new RoundedCorner();
        this.bottomLeft = new RoundedCorner();
        this.bottomRight = new RoundedCorner();
        this.topEdge = new AbsoluteSize(0.0f);
        this.rightEdge = new AbsoluteSize(0.0f);
        this.bottomEdge = new AbsoluteSize(0.0f);
        this.leftEdge = new AbsoluteSize(0.0f);
        this.topLeftSize = MiscUtils.createDefaultOptions();
        this.topRightSize = MiscUtils.createDefaultOptions();
        this.bottomLeftSize = MiscUtils.createDefaultOptions();
        this.bottomRightSize = MiscUtils.createDefaultOptions();
        this.topLeft = model.topLeft;
        this.topRight = model.topRight;
        this.bottomLeft = model.bottomLeft;
        this.bottomRight = model.bottomRight;
        this.topEdge = model.topEdge;
        this.rightEdge = model.rightEdge;
        this.bottomEdge = model.bottomEdge;
        this.leftEdge = model.leftEdge;
        this.topLeftSize = model.topLeftSize;
        this.topRightSize = model.topRightSize;
        this.bottomLeftSize = model.bottomLeftSize;
        this.bottomRightSize = model.bottomRightSize;
    }

    /**
     * Each call builds a separate ShapeModel from the current fields.
     */
    public final ShapeModel copy() {
        return new ShapeModel(this);
    }
}
