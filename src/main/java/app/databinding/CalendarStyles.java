package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alterix.ai.ui.view.RingProgressBar;

/**
 * Fields are Object, each holding one of the layout's views.
 */
public final class CalendarStyles {
    public final Object dayStyle;
    public final Object dayInvalidStyle;
    public final Object daySelectedStyle;
    public final Object dayTodayStyle;
    public final Object yearStyle;
    public final Object yearSelectedStyle;
    public final Object yearTodayStyle;
    public final Object rangePaint;

    /**
     * rangePaint holds a RingProgressBar here, not a Paint.
     */
    public CalendarStyles(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RingProgressBar ringProgressBar) {
        this.dayStyle = constraintLayout;
        this.daySelectedStyle = frameLayout;
        this.dayTodayStyle = frameLayout2;
        this.yearStyle = imageView;
        this.yearSelectedStyle = imageView2;
        this.yearTodayStyle = imageView3;
        this.dayInvalidStyle = imageView4;
        this.rangePaint = ringProgressBar;
    }
}
