package kotlin;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy() under the name the callers use.
 */
public final class d_2 {

    public static <T> Lazy<T> c(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
