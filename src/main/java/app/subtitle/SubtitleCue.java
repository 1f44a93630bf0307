/*
 * Describes one subtitle cue, either text or a bitmap, with its alignments, line and position
 * placement, size and window color. All fields are final and set once in the constructor, which
 * copies the text. The static block builds EMPTY, derives the Bundle keys FIELD_TEXT through
 * FIELD_TEXT_SIZE_FRACTION from Util.keyForField with indices 0 to 16, and creates CREATOR.
 * BundleSubtitleDecoder passes CREATOR to BundleListUtil.fromBundleList to rebuild cues. equals
 * compares every field, with bitmaps compared by content.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import app.factories.BundleCreator;
import app.util.Util;

import java.util.Arrays;

public final class SubtitleCue implements com.google.android.exoplayer2.h_2 {
   public static final SubtitleCue EMPTY;
   public static final String FIELD_TEXT;
   public static final String FIELD_TEXT_ALIGNMENT;
   public static final String FIELD_MULTI_ROW_ALIGNMENT;
   public static final String FIELD_BITMAP;
   public static final String FIELD_LINE;
   public static final String FIELD_LINE_TYPE;
   public static final String FIELD_LINE_ANCHOR;
   public static final String FIELD_POSITION;
   public static final String FIELD_POSITION_ANCHOR;
   public static final String FIELD_TEXT_SIZE;
   public static final String FIELD_TEXT_SIZE_TYPE;
   public static final String FIELD_VERTICAL_TYPE;
   public static final String FIELD_WINDOW_COLOR;
   public static final String FIELD_WINDOW_COLOR_SET;
   public static final String FIELD_SHEAR_DEGREES;
   public static final String FIELD_VERTICAL_POSITION;
   public static final String FIELD_TEXT_SIZE_FRACTION;
   public static final BundleCreator CREATOR;
   public final CharSequence text;
   public final Layout.Alignment textAlignment;
   public final Layout.Alignment multiRowAlignment;
   public final Bitmap bitmap;
   public final float line;
   public final int lineType;
   public final int lineAnchor;
   public final float position;
   public final int positionAnchor;
   public final float verticalPosition;
   public final float bitmapHeight;
   public final boolean windowColorSet;
   public final int windowColor;
   public final int textSizeType;
   public final float textSize;
   public final int verticalType;
   public final float textSizeFraction;

   static {
      // Arguments follow the constructor's parameter order, not the field order. The tenth,
      // Integer.MIN_VALUE, is textSizeType, and the eleventh, -3.4028235E38F (-Float.MAX_VALUE),
      // is textSize. Every float except textSizeFraction gets -Float.MAX_VALUE, and every int
      // except windowColor gets Integer.MIN_VALUE.
      SubtitleCue empty = new SubtitleCue("", (Layout.Alignment)null, (Layout.Alignment)null, (Bitmap)null, -3.4028235E38F, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, -16777216, Integer.MIN_VALUE, 0.0F);
      EMPTY = empty;
      // Each key is derived from its index alone, so renumbering a field changes the key it is
      // stored under.
      FIELD_TEXT = Util.keyForField(0);
      FIELD_TEXT_ALIGNMENT = Util.keyForField(1);
      FIELD_MULTI_ROW_ALIGNMENT = Util.keyForField(2);
      FIELD_BITMAP = Util.keyForField(3);
      FIELD_LINE = Util.keyForField(4);
      FIELD_LINE_TYPE = Util.keyForField(5);
      FIELD_LINE_ANCHOR = Util.keyForField(6);
      FIELD_POSITION = Util.keyForField(7);
      FIELD_POSITION_ANCHOR = Util.keyForField(8);
      FIELD_TEXT_SIZE = Util.keyForField(9);
      FIELD_TEXT_SIZE_TYPE = Util.keyForField(10);
      FIELD_VERTICAL_TYPE = Util.keyForField(11);
      FIELD_WINDOW_COLOR = Util.keyForField(12);
      FIELD_WINDOW_COLOR_SET = Util.keyForField(13);
      FIELD_SHEAR_DEGREES = Util.keyForField(14);
      FIELD_VERTICAL_POSITION = Util.keyForField(15);
      FIELD_TEXT_SIZE_FRACTION = Util.keyForField(16);
      CREATOR = new BundleCreator(13);
   }

   public SubtitleCue(final CharSequence text, final Layout.Alignment textAlignment, final Layout.Alignment multiRowAlignment, final Bitmap bitmap, final float line, final int lineType, final int lineAnchor, final float position, final int positionAnchor, final int textSizeType, final float textSize, final float verticalPosition, final float bitmapHeight, final boolean windowColorSet, final int windowColor, final int verticalType, final float textSizeFraction) {
      // A cue carries either text or a bitmap.
      if (text == null) {
         // With no text a bitmap is required: getClass on a null bitmap throws
         // NullPointerException.
         bitmap.getClass();
      } else {
         com.bumptech.glide.c_2.v(bitmap == null);
      }

      // Spanned text is copied into a SpannedString and other text into a String, so a caller that
      // later edits a mutable CharSequence it passed in does not change this cue.
      if (text instanceof Spanned) {
         this.text = SpannedString.valueOf(text);
      } else if (text != null) {
         this.text = text.toString();
      } else {
         this.text = null;
      }

      this.textAlignment = textAlignment;
      this.multiRowAlignment = multiRowAlignment;
      this.bitmap = bitmap;
      this.line = line;
      this.lineType = lineType;
      this.lineAnchor = lineAnchor;
      this.position = position;
      this.positionAnchor = positionAnchor;
      this.verticalPosition = verticalPosition;
      this.bitmapHeight = bitmapHeight;
      this.windowColorSet = windowColorSet;
      this.windowColor = windowColor;
      this.textSizeType = textSizeType;
      this.textSize = textSize;
      this.verticalType = verticalType;
      this.textSizeFraction = textSizeFraction;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            Class cueClass = SubtitleCue.class;
            // Exact class match; because the class is final this has the same effect as an
            // instanceof test.
            if (cueClass == otherClass) {
               SubtitleCue that = (SubtitleCue)other;
               boolean same;
               // Text is compared by content with TextUtils.equals, and the alignment enums by
               // identity.
               if (TextUtils.equals(this.text, that.text) && this.textAlignment == that.textAlignment && this.multiRowAlignment == that.multiRowAlignment) {
                  // Bitmaps match only when both are null, or both are non-null and Bitmap.sameAs
                  // reports equal content.
                  if (this.bitmap == null) {
                     if (that.bitmap != null) {
                        return false;
                     }
                  } else {
                     bitmapsMatch: {
                        Bitmap otherBitmap = that.bitmap;
                        if (otherBitmap != null) {
                           Bitmap ownBitmap = this.bitmap;
                           if (ownBitmap.sameAs(otherBitmap)) {
                              break bitmapsMatch;
                           }
                        }

                        return false;
                     }
                  }

                  // Floats are compared with ==, so a NaN field never matches and 0.0 matches
                  // -0.0.
                  if (this.line == that.line && this.lineType == that.lineType && this.lineAnchor == that.lineAnchor && this.position == that.position && this.positionAnchor == that.positionAnchor && this.verticalPosition == that.verticalPosition && this.bitmapHeight == that.bitmapHeight && this.windowColorSet == that.windowColorSet && this.windowColor == that.windowColor && this.textSizeType == that.textSizeType && this.textSize == that.textSize && this.verticalType == that.verticalType && this.textSizeFraction == that.textSizeFraction) {
                     same = true;
                  } else {
                     same = false;
                  }

                  if (!same) {
                     return false;
                  }

                  return true;
               } else {
                  return false;
               }
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the fields that equals compares, boxing each primitive, but the bitmap, which equals
      // compares by its pixels.
      return Arrays.hashCode(new Object[]{this.text, this.textAlignment, this.multiRowAlignment, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.verticalPosition, this.bitmapHeight, this.windowColorSet, this.windowColor, this.textSizeType, this.textSize, this.verticalType, this.textSizeFraction});
   }
}
