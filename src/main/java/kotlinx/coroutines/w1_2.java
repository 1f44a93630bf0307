/*
 * A singleton coroutine-context element that is also its own key, so get, minusKey and fold work
 * with the one instance c. fold calls the operation once, with the initial value and this element.
 * plus, get and minusKey delegate to shared helpers.
 */
package kotlinx.coroutines;

import functions.ItemMatcher;
import intrinsics.Intrinsics;
import kotlin.coroutines.g_2;
import kotlin.coroutines.h_2;
import kotlin.coroutines.i_2;

public final class w1_2 implements h_2, g_2 {
    public static final w1_2 c = new w1_2();

    @Override
    public final Object fold(Object obj, ItemMatcher operation) {
        Intrinsics.n(operation, "operation");
        return operation.invoke(obj, this);
    }

    @Override
    public final i_2 plus(i_2 context) {
        Intrinsics.n(context, "context");
        return kotlin.coroutines.f_2.a(this, context);
    }

    @Override
    public final g_2 get(h_2 key) {
        return com.bumptech.glide.c_2.K(this, key);
    }

    @Override
    public final h_2 getKey() {
        // Returning itself makes c both key and element, which is how v1_2 finds it with
        // context.get(w1_2.c).
        return this;
    }

    @Override
    public final i_2 minusKey(h_2 key) {
        return com.bumptech.glide.c_2.e0(this, key);
    }
}
