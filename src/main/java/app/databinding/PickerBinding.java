package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * divider, rightSection, bottomSection and pickerView are typed View because the constructors fill
 * them with image views, layouts, text views, a SurfaceView or a NumberPicker.
 */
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
     * The first LinearLayout is not stored, and the remaining arguments fill the fields in
     * declaration order.
     */
    public PickerBinding(LinearLayout emptyContainer, ImageView errorIcon, ImageView loadingProgressBar, LinearLayout emptyView, LinearLayout logTextView, RelativeLayout bottomSheet, TextView bottomSheetDialog, TextView progressBar, TextView autoCheckUpdateTitle, TextView youtubePlayerView, TextView emptyTextView) {
        this.leftIcon = errorIcon;
        this.divider = loadingProgressBar;
        this.rightSection = emptyView;
        this.bottomSection = logTextView;
        this.pickerHolder = bottomSheet;
        this.titleText = bottomSheetDialog;
        this.subtitleText = progressBar;
        this.valueText = autoCheckUpdateTitle;
        this.unitText = youtubePlayerView;
        this.pickerView = emptyTextView;
    }

    /**
     * subtitleText, valueText and unitText take the valueText, unitText and subtitleText
     * arguments, in that order. root is not stored.
     */
    public PickerBinding(ConstraintLayout root, ImageView leftIcon, ImageView divider, ImageView rightSection, RelativeLayout pickerHolder, RelativeLayout bottomSection, SurfaceView pickerView, TextView titleText, TextView valueText, TextView unitText, TextView subtitleText) {
        this.leftIcon = leftIcon;
        this.divider = divider;
        this.rightSection = rightSection;
        this.pickerHolder = pickerHolder;
        this.bottomSection = bottomSection;
        this.pickerView = pickerView;
        this.titleText = titleText;
        this.subtitleText = valueText;
        this.valueText = unitText;
        this.unitText = subtitleText;
    }

    /**
     * rightSection holds the NumberPicker, and the last two TextViews go to bottomSection and
     * divider.
     */
    public PickerBinding(ConstraintLayout constraintLayout, ImageView imageView, NumberPicker numberPicker, RelativeLayout bottomSection, TextView titleText, TextView loadingText, TextView timeText, TextView errorText, TextView timeView, TextView subtitleText, TextView unitText) {
        this.leftIcon = imageView;
        this.rightSection = numberPicker;
        this.pickerHolder = bottomSection;
        this.titleText = titleText;
        this.subtitleText = loadingText;
        this.valueText = timeText;
        this.unitText = errorText;
        this.pickerView = timeView;
        this.bottomSection = subtitleText;
        this.divider = unitText;
    }
}
