/*
 * Collects eight untyped values for a calendar under final Object fields. One constructor stores
 * eight views as given. The other resolves the theme's materialCalendarStyle through c_2.p0 and
 * reads seven style resource ids from the MaterialCalendar styleable, passing each with the
 * context to t_2.b. It then builds a Paint colored from the range fill color list. Callers must
 * cast each field to whatever the chosen constructor stored.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.t_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alterix.ai.ui.view.RingProgressBar;
import com.google.android.material.datepicker.MaterialCalendar;

import graphics.BitmapFileSaver;
import material.MaterialAttrs;
import material.MaterialStyleables;

public final class CalendarStyles {
    public final Object dayStyle;
    public final Object dayInvalidStyle;
    public final Object daySelectedStyle;
    public final Object dayTodayStyle;
    public final Object yearStyle;
    public final Object yearSelectedStyle;
    public final Object yearTodayStyle;
    /**
     * Holds the RingProgressBar from the first constructor or a Paint from the second.
     */
    public final Object rangePaint;

    /**
     * Assigns by field, not by position: the two FrameLayouts go to daySelectedStyle and
     * dayTodayStyle, the fourth ImageView to dayInvalidStyle and the ring bar to rangePaint.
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

    public CalendarStyles(Context context) {
        // The styled attributes are read from the style that c_2.p0 resolved for
        // materialCalendarStyle, and this TypedArray serves every read below until it is recycled.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(com.bumptech.glide.c_2.p0(MaterialAttrs.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data, MaterialStyleables.MaterialCalendar);
        // An attribute absent from the style yields resource id 0, which is still handed to t_2.b.
        this.dayStyle = t_2.b(context, obtainStyledAttributes.getResourceId(MaterialStyleables.MaterialCalendar_dayStyle, 0));
        this.dayInvalidStyle = t_2.b(context, obtainStyledAttributes.getResourceId(MaterialStyleables.MaterialCalendar_dayInvalidStyle, 0));
        this.daySelectedStyle = t_2.b(context, obtainStyledAttributes.getResourceId(MaterialStyleables.MaterialCalendar_daySelectedStyle, 0));
        this.dayTodayStyle = t_2.b(context, obtainStyledAttributes.getResourceId(MaterialStyleables.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList fillColors = BitmapFileSaver.getColorStateList(context, obtainStyledAttributes, MaterialStyleables.MaterialCalendar_rangeFillColor);
        this.yearStyle = t_2.b(context, obtainStyledAttributes.getResourceId(MaterialStyleables.MaterialCalendar_yearStyle, 0));
        this.yearSelectedStyle = t_2.b(context, obtainStyledAttributes.getResourceId(MaterialStyleables.MaterialCalendar_yearSelectedStyle, 0));
        this.yearTodayStyle = t_2.b(context, obtainStyledAttributes.getResourceId(MaterialStyleables.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.rangePaint = paint;
        // getDefaultColor gives the list's color for no particular state, so state-specific fill
        // colors are not used by this Paint.
        paint.setColor(fillColors.getDefaultColor());
        // Recycle must come after the last read; every lookup above depends on this TypedArray.
        obtainStyledAttributes.recycle();
    }
}
