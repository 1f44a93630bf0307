package b3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter null check under the name its qualified callers use.
 */
public final class a_2 {

    public static void n(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
