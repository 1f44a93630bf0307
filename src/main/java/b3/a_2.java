package b3;

import kotlin.jvm.internal.Intrinsics;
import util.ClickUtils;

/**
 * Kotlin's null and equality checks under the name the callers use, plus the app's fast-click
 * guard.
 */
public final class a_2 {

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

    /** The app's ClickUtils.isFastClick. */
    public static boolean x() {
        return ClickUtils.isFastClick();
    }
}
