package app.media;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.view.k0_2;
import androidx.core.view.w0_2;

import chat.ChatItemBinding;
import color.ColorConversions;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.google.android.exoplayer2.util.GlUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.a4_2;
import contract.SynchronousResult;
import corner.CornerShape;
import functions.ItemMatcher;
import intrinsics.Intrinsics;
import pools.ObjectFactory;
import shape.CutCornerShape;
import shape.RoundedCornerShape;
import shape.ShapeDrawable;
import shape.ShapeOptions;
import shape.ShapeState;
import surface.ElevationOverlay;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.f0;
import kotlinx.coroutines.flow.u0_2;
import kotlinx.coroutines.g1_2;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.h1_2;
import kotlinx.coroutines.internal.z_2;
import kotlinx.coroutines.p1_2;
import kotlinx.coroutines.v1_2;
import kotlinx.coroutines.y0_2;

/**
 * Static helpers for views, animation, color math, integer math and coroutines, plus abstract
 * hooks that subclasses implement.
 */
public abstract class MiscUtils {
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
    * Shared zero-length arrays; since they are empty, they can be handed out repeatedly without
    * copying.
    */
   public static final int[] EMPTY_INTS = new int[0];
   public static final Object[] EMPTY_OBJECTS = new Object[0];
   public static final com.bumptech.glide.manager.b_2 EMPTY_RESETTER = new com.bumptech.glide.manager.b_2(4);
   /**
    * CAT16 adaptation matrix applied to XYZ; CAT16_TO_XYZ below is its inverse.
    */
   public static final float[][] XYZ_TO_CAT16 = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
         {-0.002079F, 0.048952F, 0.953127F}};
   public static final float[][] CAT16_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
         {-0.0158415F, -0.03412294F, 1.0499644F}};
   /**
    * D65 white point in XYZ with Y scaled to 100; lStarToArgb multiplies its relative values by
    * these.
    */
   public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};
   /**
    * The middle row gives luminance from linear sRGB, and its weights sum to 1.0, so white has Y =
    * 1 before scaling.
    */
   public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
         {0.01932141F, 0.11916382F, 0.9503448F}};

   public abstract Intent createIntent(ComponentActivity context, Object input);

   public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
      Intrinsics.n(context, "context");
      return null;
   }

   // Sums the elevation of all ancestor views and pushes it to the drawable when an elevation overlay is enabled.
   public static void updateViewOffset(View view, ShapeDrawable drawable) {
      // With no overlay, or a disabled one, the drawable is left untouched.
      ElevationOverlay overlay = drawable.drawableState.elevationOverlay;
      if (overlay != null && overlay.enabled) {
         ViewParent parent = view.getParent();
         float parentElevation = 0.0F;
         // Walks up to the root and stops at the first parent that is not a View.
         for (; parent instanceof View; parent = parent.getParent()) {
            View parentView = (View) parent;
            WeakHashMap views = w0_2.a;
            parentElevation += k0_2.i(parentView);
         }

         ShapeState state = drawable.drawableState;
         // Only a changed sum calls updateElevation, so repeated calls on an unchanged hierarchy
         // do nothing.
         if (state.parentElevation != parentElevation) {
            state.parentElevation = parentElevation;
            drawable.updateElevation();
         }
      }
   }

   // A zero-value animator spanning the longest child keeps the set's total duration.
   public static void playAnimatorsTogether(AnimatorSet set, ArrayList animators) {
      int size = animators.size();
      long totalDuration = 0L;

      for (int index = 0; index < size; index++) {
         Animator animator = (Animator) animators.get(index);
         long startDelay = animator.getStartDelay();
         // Keeps the longest end time. For example, 300 ms with a 100 ms delay and 350 ms with
         // none give 400 ms. An empty list gives a 0 ms placeholder.
         totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
      }

      Animator placeholder = ValueAnimator.ofInt(0, 0);
      placeholder.setDuration(totalDuration);
      // This inserts into the caller's list, so the list grows by one.
      animators.add(0, placeholder);
      set.playTogether(animators);
   }

   public static void checkGlError(String message, boolean condition) throws GlUtil.GlException {
      if (!condition) {
         throw new GlUtil.GlException(message);
      }
   }

   public static SpannableString bindChatInput(String text, int colorRes) {
      SpannableString spannable = new SpannableString(text);
      // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the color covers the whole text, and text
      // added later at either edge is not colored.
      spannable.setSpan(new ForegroundColorSpan(MainThreadUtils.getContext().getColor(colorRes)), 0, text.length(), 33);
      return spannable;
   }

   public static void updateBanner(TextView view, int resId) {
      Drawable drawable = MainThreadUtils.getContext().getResources().getDrawable(resId);
      Intrinsics.m(drawable, "AiGeniusContext.getConte\u2026urces().getDrawable(rsId)");
      // Converts 8 dp to pixels, rounded by adding 0.5. At density 2.75 this is 22.5, truncated to
      // 22.
      drawable.setBounds(0, 0, (int)(MainThreadUtils.getContext().getResources().getDisplayMetrics().density * 8.0F + 0.5F), (int)(8.0F * MainThreadUtils.getContext().getResources().getDisplayMetrics().density + 0.5F));
      // setCompoundDrawables uses the bounds as they are, which is why they are set first.
      view.setCompoundDrawables(null, null, drawable, null);
   }

   public abstract void onResultReceived(ChatItemBinding binding);

   public abstract Object parseResult(Intent intent, int resultCode);

   public abstract void onError(Throwable throwable);

   public static ObjectFactory.Pool createPool(int size, ObjectFactory factory) {
      throw new UnsupportedOperationException();
   }

   public static kotlinx.coroutines.flow.g_2 buffer(kotlinx.coroutines.flow.internal.c_2 flow, int capacity) {
      BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
      // -1 and -2 are the only negative values accepted, matching CONFLATED and BUFFERED in the
      // message; any other negative throws.
      if (capacity < 0 && capacity != -2 && capacity != -1) {
         String message = androidx.activity.f_2.g("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ", capacity);
         throw new IllegalArgumentException(message.toString());
      }

      // Conflation becomes a zero-capacity buffer that drops the oldest value instead of
      // suspending.
      if (capacity == -1) {
         bufferOverflow = BufferOverflow.DROP_OLDEST;
         capacity = 0;
      }

      return flow.d(EmptyCoroutineContext.INSTANCE, capacity, bufferOverflow);
   }

   public static ImmutableList fromBundles(com.google.android.exoplayer2.g_2 creator, ArrayList list) {
      a4_2 builder = ImmutableList.builder();

      for (int index = 0; index < list.size(); index++) {
         Bundle bundle = (Bundle) list.get(index);
         // Forces a NullPointerException on a null list element before the creator sees it.
         bundle.getClass();
         builder.C0(creator.c(bundle));
      }

      return builder.E0();
   }

   public static boolean isRtl(View view) {
      WeakHashMap views = w0_2.a;
      // 1 is View.LAYOUT_DIRECTION_RTL.
      return androidx.core.view.f0.d(view) == 1;
   }

   public static final y0_2 getJob(kotlin.coroutines.i_2 context) {
      int idx = y0_2.i;
      y0_2 job = (y0_2) context.get(androidx.appcompat.widget.p_2.g);
      // A context without a Job element is rejected rather than yielding null.
      if (job == null) {
         throw new IllegalStateException(("Current context doesn't contain Job in it: " + context).toString());
      } else {
         return job;
      }
   }

   public static final Object collectInContext(kotlin.coroutines.i_2 context, Object value, Object countOrElement, ItemMatcher block, kotlin.coroutines.d_2 completion) {
      // Thread-context elements are installed before the block runs and restored in finally, even
      // when the block throws.
      Object oldValues = z_2.c(context, countOrElement);

      Object result;
      try {
         kotlinx.coroutines.flow.internal.u_2 collector = new kotlinx.coroutines.flow.internal.u_2(completion, context);
         // The block must take exactly two arguments: the value and the collector.
         CornerShape.checkFunctionArity(2, block);
         result = block.invoke(value, collector);
      } finally {
         z_2.a(context, oldValues);
      }

      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         Intrinsics.n(completion, "frame");
      }

      return result;
   }

   public static void checkNoOverflow(String methodName, int first, int second, boolean condition) {
      if (!condition) {
         // 36 reserves room for the fixed text (14 characters) plus two ints of up to 11
         // characters each.
         int capacity = methodName.length() + 36;
         String message = new StringBuilder(capacity).append("overflow: ").append(methodName).append("(").append(first)
               .append(", ").append(second).append(")").toString();
         throw new ArithmeticException(message);
      }
   }

   public static float getMidGrayLuminance() {
      // Converts L* = 50 to relative luminance: ((50 + 16) / 116)^3 × 100 ≈ 18.42.
      return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
   }

   public static int log2(int x, RoundingMode mode) {
      // Zero and negative values have no base-2 logarithm and are rejected.
      if (x <= 0) {
         int capacity = "x".length() + 26;
         String message = new StringBuilder(capacity).append("x (").append(x).append(") must be > 0").toString();
         throw new IllegalArgumentException(message);
      }

      switch (mode) {
         case UNNECESSARY:
            // UNNECESSARY demands an exact power of two, tested by x & (x - 1) == 0. 16 gives 4;
            // 12 throws.
            checkRoundingUnnecessary(x > 0 & (x - 1 & x) == 0);
            break;
         case DOWN:
         case FLOOR:
            break;
         case UP:
         case CEILING:
            // Ceiling: x = 10 gives 32 - numberOfLeadingZeros(9) = 32 - 28 = 4, and x = 8 gives 3.
            return 32 - Integer.numberOfLeadingZeros(x - 1);
         case HALF_DOWN:
         case HALF_UP:
         case HALF_EVEN: {
            // -1257966797 is 0xB504F333, sqrt(2) scaled to 32 bits; adds one when x lies above the midpoint.
            int leadingZeros = Integer.numberOfLeadingZeros(x);
            return 31 - leadingZeros + (~~((-1257966797 >>> leadingZeros) - x) >>> 31);
         }
         default:
            throw new AssertionError();
      }

      // Floor for DOWN, FLOOR and exact UNNECESSARY inputs: x = 10 gives 31 - 28 = 3.
      return 31 - Integer.numberOfLeadingZeros(x);
   }

   public static PorterDuff.Mode mapBlendMode(int value, PorterDuff.Mode fallback) {
      // Only 3, 5, 9, 14, 15 and 16 map to a mode; every other value returns fallback.
      switch (value) {
         case 3:
            return PorterDuff.Mode.SRC_OVER;
         case 4:
         case 6:
         case 7:
         case 8:
         case 10:
         case 11:
         case 12:
         case 13:
         default:
            return fallback;
         case 5:
            return PorterDuff.Mode.SRC_IN;
         case 9:
            return PorterDuff.Mode.SRC_ATOP;
         case 14:
            return PorterDuff.Mode.MULTIPLY;
         case 15:
            return PorterDuff.Mode.SCREEN;
         case 16:
            return PorterDuff.Mode.ADD;
      }
   }

   /**
    * Searches the first size entries, which must be sorted ascending. Returns the index of a match
    * (any one when keys repeat) or ~insertionPoint, which is always negative.
    */
   public static int binarySearchLong(long[] array, int size, long key) {
      int high = size - 1;
      int low = 0;

      while (low <= high) {
         // The unsigned shift halves low + high correctly even when the sum passes
         // Integer.MAX_VALUE.
         int mid = low + high >>> 1;
         long value = array[mid];
         if (value < key) {
            low = mid + 1;
            continue;
         }
         if (value <= key) {
            return mid;
         }
         high = mid - 1;
      }

      // Searching for 5 in {1, 3, 7} ends with low = 2 and returns -3.
      return ~low;
   }

   public static final Object wrapResult(Object state) {
      return state instanceof kotlinx.coroutines.r_2
            ? Result.constructor_impl(kotlin.d_2.b(((kotlinx.coroutines.r_2) state).a))
            : Result.constructor_impl(state);
   }

   /**
    * Same contract as binarySearchLong, but the arguments are ordered size, key, array.
    */
   public static int binarySearchInt(int size, int key, int[] array) {
      int high = size - 1;
      int low = 0;

      while (low <= high) {
         int mid = low + high >>> 1;
         int value = array[mid];
         if (value < key) {
            low = mid + 1;
            continue;
         }
         if (value <= key) {
            return mid;
         }
         high = mid - 1;
      }

      return ~low;
   }

   public static void checkRoundingUnnecessary(boolean condition) {
      if (!condition) {
         throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
      }
   }

   public static final int compareValues(Comparable first, Comparable second) {
      // Nulls sort before any value; the same reference, including two nulls, compares equal.
      if (first == second) {
         return 0;
      }
      if (first == null) {
         return -1;
      }
      if (second == null) {
         return 1;
      }
      return first.compareTo(second);
   }

   public static CornerShape createCornerShape(int family) {
      // Only family 1 gives a cut shape; 0 and every other value give a rounded one.
      if (family != 0) {
         if (family != 1) {
            return new RoundedCornerShape();
         }
         return new CutCornerShape();
      }
      return new RoundedCornerShape();
   }

   public static ShapeOptions createDefaultOptions() {
      return new ShapeOptions(0);
   }

   public static final Object collectBuffered(kotlinx.coroutines.flow.g_2 flow, ItemMatcher action, kotlin.coroutines.d_2 completion) {
      Object result = buffer(u0_2.a(flow, action), 0).a(kotlinx.coroutines.flow.internal.q_2.c, completion);
      CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object unit = kotlin.k_2.a;
      // Any completed result is replaced by kotlin.k_2.a, so callers see either that value or
      // COROUTINE_SUSPENDED.
      if (result != singletons) {
         result = unit;
      }
      return result == singletons ? result : unit;
   }

   public static final void checkJobActive(kotlin.coroutines.i_2 context) {
      y0_2 job = (y0_2) context.get(androidx.appcompat.widget.p_2.g);
      // A missing Job is allowed. Only a present but inactive job throws, using the exception from
      // w().
      if (job != null && !job.a()) {
         throw ((g1_2) job).w();
      }
   }

   public static float channelToLuminance(int c) {
      float normalized = (float)c / 255.0F;
      // sRGB decoding scaled to 0–100: 255 gives 100 and 0 gives 0. Inputs up to 0.04045 (about 10
      // of 255) use the linear segment.
      return normalized <= 0.04045F ? normalized / 12.92F * 100.0F : 100.0F * (float)Math.pow((double)((normalized + 0.055F) / 1.055F), 2.4000000953674316);
   }

   public static int lStarToArgb(float lStar) {
      // Below 1 the result is opaque black (0xFF000000) and above 99 opaque white (0xFFFFFFFF),
      // with no conversion.
      if (lStar < 1.0F) {
         return -16777216;
      }
      if (lStar > 99.0F) {
         return -1;
      }

      float fy = (lStar + 16.0F) / 116.0F;
      // 903.2963 is CIE kappa (24389/27), and 8 equals kappa × epsilon, so both branches meet at
      // L* = 8. L* = 50 gives Y ≈ 0.1842.
      float yRelative = lStar > 8.0F ? fy * fy * fy : lStar / 903.2963F;
      float cubed = fy * fy * fy;
      // 0.008856452 is CIE epsilon (216/24389); it picks the cube or the linear branch for X and
      // Z.
      boolean aboveThreshold = cubed > 0.008856452F;
      float xRelative = aboveThreshold ? cubed : (fy * 116.0F - 16.0F) / 903.2963F;
      float zRelative = !aboveThreshold ? (fy * 116.0F - 16.0F) / 903.2963F : cubed;
      float[] reference = MiscUtils.whitePoint;
      return ColorConversions.argbFromXyz(xRelative * reference[0], yRelative * reference[1], zRelative * reference[2]);
   }

   public static p1_2 launch(kotlinx.coroutines.z_2 scope, kotlin.coroutines.e_2 context, CoroutineStart start, ItemMatcher block, int invokeCount) {
      kotlin.coroutines.i_2 effectiveContext = context;
      // invokeCount is a defaults mask: bit 1 replaces the context with EmptyCoroutineContext, and
      // bit 2 forces CoroutineStart.DEFAULT.
      if ((invokeCount & 1) != 0) {
         effectiveContext = EmptyCoroutineContext.INSTANCE;
      }

      if ((invokeCount & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      kotlin.coroutines.i_2 newContext = b0_2.j(scope.getCoroutineContext(), effectiveContext, true);
      kotlinx.coroutines.scheduling.e_2 dispatcher = h0_2.a;
      // The dispatcher h0_2.a is added only when the merged context has no element under key f.
      if (newContext != dispatcher && newContext.get(androidx.appcompat.widget.p_2.f) == null) {
         newContext = newContext.plus(dispatcher);
      }

      p1_2 coroutine;
      // A lazy start keeps the block with the coroutine; other starts create it without the block
      // and run it below.
      if (start.isLazy()) {
         coroutine = new h1_2(newContext, block);
      } else {
         coroutine = new p1_2(newContext, true);
      }

      start.invoke(block, coroutine, coroutine);
      return coroutine;
   }

   // Runs the block directly when the context is unchanged, undispatched when only non-dispatcher elements differ,
   // and dispatched otherwise.
   public static final Object withContextSafe(kotlin.coroutines.d_2 completion, kotlin.coroutines.i_2 context, ItemMatcher block) {
      kotlin.coroutines.i_2 oldContext = completion.getContext();
      kotlin.coroutines.i_2 newContext;
      if (!b0_2.r(context)) {
         newContext = oldContext.plus(context);
      } else {
         newContext = b0_2.j(oldContext, context, false);
      }

      // Cancellation is checked first, so an inactive job throws before the block runs.
      checkJobActive(newContext);
      Object result;
      if (newContext == oldContext) {
         kotlinx.coroutines.internal.v_2 coroutine = new kotlinx.coroutines.internal.v_2(completion, newContext);
         result = kotlinx.coroutines.internal.r_2.m(coroutine, coroutine, block);
      } else {
         androidx.appcompat.widget.p_2 dispatcherKey = androidx.appcompat.widget.p_2.f;
         if (Intrinsics.d(newContext.get(dispatcherKey), oldContext.get(dispatcherKey))) {
            v1_2 coroutine = new v1_2(completion, newContext);
            // Thread-context elements are switched for the block and restored in finally.
            Object oldValues = z_2.c(newContext, null);

            try {
               result = kotlinx.coroutines.internal.r_2.m(coroutine, coroutine, block);
            } finally {
               z_2.a(newContext, oldValues);
            }
         } else {
            f0 coroutine = new f0(completion, newContext);
            com.bumptech.glide.c_2.u0(block, coroutine, coroutine, null);
            result = coroutine.Y();
         }
      }

      CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }
}
