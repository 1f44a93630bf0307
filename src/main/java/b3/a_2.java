package b3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under the name the callers use, plus the app's fast-click
 * guard.
 */
public final class a_2 {

    /** Time of the last click that was let through, in ms; 0 before the first. */
    private static long lastClickTime;

    public static void n(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void M(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * True when the previous accepted click was less than 500 ms ago, and the caller then ignores
     * this one. Otherwise the click is accepted and its time kept.
     */
    public static boolean x() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
