/*
 * Value object for the settings that shape precomputed text layout: a text paint, a direction
 * heuristic, a break strategy and a hyphenation frequency. It is built from explicit values or
 * copied from a platform PrecomputedText.Params. equals and hashCode compare the paint's
 * layout-relevant attributes rather than the paint object. The paint is stored by reference, so
 * changing it later changes what equals and hashCode see.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import compat.PrecomputedTextHelper;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and above the same values are also passed through a platform params builder;
        // the built object is not kept, and only the four arguments below are stored.
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedTextHelper.checkApi();
            PrecomputedTextHelper.build(PrecomputedTextHelper.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        boolean sameLayout = false;
        // The two int settings are compared first, before any paint attribute is read.
        if (this.breakStrategy == textLayoutParams.breakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency) {
            sameLayout = true;
        }
        if (!sameLayout) {
            return false;
        }
        android.text.TextPaint textPaint = this.textPaint;
        // The paint attributes compared are size, scale, skew, letter spacing, font feature
        // settings (null matching only null) and paint flags. elegantTextHeight and font variation
        // settings are not compared, though toString prints them.
        if (textPaint.getTextSize() != textLayoutParams.textPaint.getTextSize() || textPaint.getTextScaleX() != textLayoutParams.textPaint.getTextScaleX() || textPaint.getTextSkewX() != textLayoutParams.textPaint.getTextSkewX() || textPaint.getLetterSpacing() != textLayoutParams.textPaint.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) || textPaint.getFlags() != textLayoutParams.textPaint.getFlags()) {
            return false;
        }
        if (!textPaint.getTextLocales().equals(textLayoutParams.textPaint.getTextLocales())) {
            return false;
        }
        // A null typeface equals only another null typeface.
        if (textPaint.getTypeface() == null) {
            if (textLayoutParams.textPaint.getTypeface() != null) {
                return false;
            }
        } else if (!textPaint.getTypeface().equals(textLayoutParams.textPaint.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by identity, so two distinct heuristic objects with
        // the same behaviour make the params unequal.
        return this.textDirection == textLayoutParams.textDirection;
    }

    @Override
    public final int hashCode() {
        android.text.TextPaint textPaint = this.textPaint;
        // Hashes a subset of the fields that equals compares, leaving out font feature settings,
        // so equal params always hash alike.
        Object[] values = new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)};
        return ObjectsCompat.hash(values);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        StringBuilder textSize = new StringBuilder("textSize=");
        android.text.TextPaint textPaint = this.textPaint;
        textSize.append(textPaint.getTextSize());
        sb.append(textSize.toString());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        int sdkInt = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        // Variation settings are printed only from API 26; the other attributes are printed on
        // every level.
        if (sdkInt >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values from the platform params without an API check, so callers must
     * already be on a level that has PrecomputedText.Params.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
