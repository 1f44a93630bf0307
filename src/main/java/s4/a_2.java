/*
 * A text view that applies a line height taken from its text appearance when its own attributes
 * set none. The constructor reads lineHeight from the view's attributes through m. Only if that
 * yields -1 does it find the textAppearance resource and pass it to l, which reads the
 * appearance's line height the same way and applies it when it is not negative. setTextAppearance
 * runs l again after the superclass call, and both paths run only when the c_2.n0 check on
 * textAppearanceLineHeightEnabled passes.
 */
package s4;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.h1_2;

import b4.j_2;

import com.bumptech.glide.c_2;

public final class a_2 extends h1_2 {
    public a_2(Context context, AttributeSet attrs) {
        super(t4.a_2.a(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context themeContext = getContext();
        if (c_2.n0(themeContext, b4.a_2.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themeContext.getTheme();
            TypedArray textViewAttributes = theme.obtainStyledAttributes(attrs, j_2.MaterialTextView, android.R.attr.textViewStyle, 0);
            int lineHeight = m(themeContext, textViewAttributes, j_2.MaterialTextView_android_lineHeight, j_2.MaterialTextView_lineHeight);
            textViewAttributes.recycle();
            // A value of 0 or more set on the view itself wins, so the text appearance is not
            // consulted.
            boolean hasLineHeight = lineHeight != -1;
            if (!hasLineHeight) {
                TypedArray textAppearanceAttributes = theme.obtainStyledAttributes(attrs, j_2.MaterialTextView, android.R.attr.textViewStyle, 0);
                int textAppearanceId = textAppearanceAttributes.getResourceId(j_2.MaterialTextView_android_textAppearance, -1);
                textAppearanceAttributes.recycle();
                if (textAppearanceId != -1) {
                    l(textAppearanceId, theme);
                }
            }
        }
    }

    // Returns the first dimension found among the given attributes, resolving theme references, or -1.
    public static int m(Context context, TypedArray textAttributes, int... attributeIndices) {
        int dimensionPixelSize = -1;
        int i = 0;
        // Stops at the first attribute that yields a size of 0 or more; for example, if the
        // android lineHeight gives 24, the second attribute is never read.
        while (i < attributeIndices.length && dimensionPixelSize < 0) {
            int attr = attributeIndices[i];
            TypedValue value = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE: the value names a theme attribute, which is
            // resolved against the context's theme.
            if (textAttributes.getValue(attr, value) && value.type == 2) {
                TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, -1);
                themeAttributes.recycle();
            } else {
                dimensionPixelSize = textAttributes.getDimensionPixelSize(attr, -1);
            }
            i++;
        }
        return dimensionPixelSize;
    }

    public final void l(int textAppearanceId, Resources.Theme theme) {
        TypedArray textAppearanceAttributes = theme.obtainStyledAttributes(textAppearanceId, j_2.MaterialTextAppearance);
        int lineHeight = m(getContext(), textAppearanceAttributes, j_2.MaterialTextAppearance_android_lineHeight, j_2.MaterialTextAppearance_lineHeight);
        textAppearanceAttributes.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int textAppearanceId) {
        super.setTextAppearance(context, textAppearanceId);
        if (c_2.n0(context, b4.a_2.textAppearanceLineHeightEnabled, true)) {
            l(textAppearanceId, context.getTheme());
        }
    }
}
