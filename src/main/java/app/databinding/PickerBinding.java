/*
 * Gathers the views of a picker row into ten final fields, and three constructors fill them from
 * view trees whose types differ. divider, rightSection, bottomSection and pickerView are typed
 * View so each constructor can store what it receives, such as a NumberPicker, a SurfaceView or a
 * TextView. Callers must cast these fields to the type the chosen constructor stored.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;

public final class PickerBinding {
    public final ImageView leftIcon;
    public final View divider;
    public final View rightSection;
    public final View bottomSection;
    public final RelativeLayout pickerHolder;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView unitText;
    public final View pickerView;

    /**
     * Here divider gets an ImageView, rightSection and bottomSection get LinearLayouts, and
     * pickerView gets a TextView.
     */
    public PickerBinding(LinearLayout root, ImageView leftIcon, ImageView divider, LinearLayout rightSection, LinearLayout bottomSection, RelativeLayout pickerHolder, TextView titleText, TextView subtitleText, TextView valueText, TextView unitText, TextView pickerView) {
        this.leftIcon = leftIcon;
        this.divider = divider;
        this.rightSection = rightSection;
        this.bottomSection = bottomSection;
        this.pickerHolder = pickerHolder;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.pickerView = pickerView;
    }

    /**
     * Each argument fills the field of its name. root is not stored.
     */
    public PickerBinding(ConstraintLayout root, ImageView leftIcon, ImageView divider, ImageView rightSection, RelativeLayout pickerHolder, RelativeLayout bottomSection, SurfaceView pickerView, TextView titleText, TextView subtitleText, TextView valueText, TextView unitText) {
        this.leftIcon = leftIcon;
        this.divider = divider;
        this.rightSection = rightSection;
        this.pickerHolder = pickerHolder;
        this.bottomSection = bottomSection;
        // In this layout pickerView holds the SurfaceView, and rightSection holds an ImageView.
        this.pickerView = pickerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    /**
     * Here rightSection holds the NumberPicker, while bottomSection and divider hold TextViews.
     * The picker is reached only by casting rightSection.
     */
    public PickerBinding(ConstraintLayout root, ImageView leftIcon, NumberPicker rightSection, RelativeLayout pickerHolder, TextView titleText, TextView subtitleText, TextView valueText, TextView unitText, TextView pickerView, TextView bottomSection, TextView divider) {
        this.leftIcon = leftIcon;
        this.rightSection = rightSection;
        this.pickerHolder = pickerHolder;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.pickerView = pickerView;
        this.bottomSection = bottomSection;
        this.divider = divider;
    }
}
