/*
 * Holds two fixed name pools, a helper that colours a whole string, one that puts a small drawable
 * to the right of a TextView's text, and a Java-callable wrapper around Kotlin's coroutine launch.
 * The three methods share no state; both UI helpers resolve resources through
 * MainThreadUtils.getContext(), so that context must be available when they run. The name arrays
 * are public and mutable, so any caller can read or overwrite their entries.
 */
package app.media;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alterix.ai.base.utils.MainThreadUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

/**
 * Monk names to draw from for a new role (FEMALE_NAMES for a nun, MALE_NAMES for a monk), two
 * text helpers, and Kotlin's launch for Java callers.
 */
public abstract class MiscUtils {
   /**
    * Every entry is two characters and all share the same first character; callers drawing at
    * random should index from 0 to length - 1.
    */
   public static final String[] MALE_NAMES = {"\u7384\u5cb3", "\u7384\u5fb7", "\u7384\u6e90", "\u7384\u8f89", "\u7384\u6b66",
         "\u7384\u4ec1", "\u7384\u9f50", "\u7384\u829d", "\u7384\u8a00", "\u7384\u9759", "\u7384\u5764",
         "\u7384\u9083", "\u7384\u97f6", "\u7384\u6ce2", "\u7384\u745e", "\u7384\u7235", "\u7384\u73d1",
         "\u7384\u9f99", "\u7384\u7ffc", "\u7384\u950b", "\u7384\u9e92", "\u7384\u7af9", "\u7384\u5d69",
         "\u7384\u9f99", "\u7384\u7ffc", "\u7384\u9e4f", "\u7384\u6625", "\u7384\u658c", "\u7384\u6e0a",
         "\u7384\u6668", "\u7384\u73cd", "\u7384\u9e3f", "\u7384\u97ec", "\u7384\u9510", "\u7384\u6829",
         "\u7384\u74a8", "\u7384\u7199", "\u7384\u71c3", "\u7384\u4fca", "\u7384\u9a81", "\u7384\u6d1b",
         "\u7384\u9a8f", "\u7384\u58a8", "\u7384\u6d69", "\u7384\u539a", "\u7384\u9896", "\u7384\u6055",
         "\u7384\u6cfd", "\u7384\u5999", "\u7384\u5bc2", "\u7384\u7a7a", "\u7384\u7075", "\u7384\u9053",
         "\u7384\u5bbd", "\u7384\u5ff5", "\u7384\u9e23", "\u7384\u7565", "\u7384\u5316", "\u7384\u7985",
         "\u7384\u6839", "\u7384\u6bc5", "\u7384\u5b87", "\u7384\u9b42", "\u7384\u5cf0", "\u7384\u704f",
         "\u7384\u7f18", "\u7384\u9a85"};
   /**
    * Follows the same two-character pattern as MALE_NAMES, with the same first character, and is
    * indexed the same way.
    */
   public static final String[] FEMALE_NAMES = {"\u7384\u6167", "\u7384\u97f5", "\u7384\u6f84", "\u7384\u83b9", "\u7384\u7bb4",
         "\u7384\u660e", "\u7384\u5a49", "\u7384\u9e64", "\u7384\u9038", "\u7384\u5ff1", "\u7384\u7fbd",
         "\u7384\u73c2", "\u7384\u82ac", "\u7384\u8bd7", "\u7384\u777f", "\u7384\u65ed", "\u7384\u709c",
         "\u7384\u66f2", "\u7384\u6069", "\u7384\u51a5", "\u7384\u51b6", "\u7384\u6893", "\u7384\u8c0a",
         "\u7384\u749e", "\u7384\u7433", "\u7384\u97e6", "\u7384\u5a77", "\u7384\u73c2", "\u7384\u854a",
         "\u7384\u7fd4", "\u7384\u6148", "\u7384\u7476", "\u7384\u821e", "\u7384\u7199", "\u7384\u5a75",
         "\u7384\u701a", "\u7384\u854a", "\u7384\u7fd4", "\u7384\u7455", "\u7384\u5ae3", "\u7384\u598d",
         "\u7384\u7f07", "\u7384\u5a9b", "\u7384\u851a", "\u7384\u8a00", "\u7384\u5a1f", "\u7384\u5a77",
         "\u7384\u73b2", "\u7384\u59ae", "\u7384\u5a25", "\u7384\u971e", "\u7384\u5a05", "\u7384\u5a1c",
         "\u7384\u5a1f", "\u7384\u5a49", "\u7384\u598d", "\u7384\u8587", "\u7384\u5a9a", "\u7384\u59ae",
         "\u7384\u5a77", "\u7384\u5ae3", "\u7384\u83c1", "\u7384\u73c2", "\u7384\u59a4", "\u7384\u6960",
         "\u7384\u5999", "\u7384\u82b3", "\u7384\u5a75", "\u7384\u5a77", "\u7384\u746f", "\u7384\u7440",
         "\u7384\u60a6", "\u7384\u59b9", "\u7384\u5a9b", "\u7384\u59e3", "\u7384\u59ec", "\u7384\u5a34",
         "\u7384\u5a55", "\u7384\u7476", "\u7384\u7430", "\u7384\u742c", "\u7384\u7433", "\u7384\u747e",
         "\u7384\u73ca", "\u7384\u7487", "\u7384\u7444", "\u7384\u73cd", "\u7384\u831c", "\u7384\u829d",
         "\u7384\u6d01", "\u7384\u8389", "\u7384\u598d", "\u7384\u59a4", "\u7384\u5a77", "\u7384\u5a9b",
         "\u7384\u7433", "\u7384\u745b"};

   /**
    * colorRes is a colour resource id and is resolved through the context, so passing an already
    * resolved ARGB value is not correct; text must be non-null.
    */
   public static SpannableString createColoredText(String text, int colorRes) {
      SpannableString spannable = new SpannableString(text);
      // The span runs from 0 to text.length(), so it colours every character; Android rejects
      // zero-length spans with this flag, so an empty string is not accepted here.
      spannable.setSpan(new ForegroundColorSpan(MainThreadUtils.getContext().getColor(colorRes)), 0, text.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannable;
   }

   /**
    * Replaces every compound drawable on the view: left, top and bottom are cleared, and only the
    * right slot is set.
    */
   public static void setRightDrawable(TextView view, int resId) {
      Drawable drawable = MainThreadUtils.getContext().getResources().getDrawable(resId);
      Intrinsics.checkNotNullExpressionValue(drawable, "AiGeniusContext.getConte\u2026urces().getDrawable(rsId)");
      // Bounds are needed because setCompoundDrawables draws using the drawable's own bounds. Each
      // side is 8dp, rounded by adding 0.5 before truncating: at density 2.75, 22.0 + 0.5 gives 22
      // px, and at density 1.5, 12.0 + 0.5 gives 12 px.
      drawable.setBounds(0, 0, (int)(MainThreadUtils.getContext().getResources().getDisplayMetrics().density * 8.0F + 0.5F), (int)(8.0F * MainThreadUtils.getContext().getResources().getDisplayMetrics().density + 0.5F));
      view.setCompoundDrawables(null, null, drawable, null);
   }

   /**
    * Starts the block in the scope. A null context adds nothing to the scope's own, a null start
    * is CoroutineStart.DEFAULT; defaultsMask (the Kotlin defaults mask) adds nothing beyond that.
    */
   public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
      // Passes the block straight to BuildersKt.launch and returns its Job, so cancelling that Job
      // cancels the block.
      return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, start != null ? start : CoroutineStart.DEFAULT, block);
   }
}
