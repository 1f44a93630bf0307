/*
 * Wraps a Callback so it runs at most once. invoke and t both end in t, which flips the _invoked
 * flag with an atomic compare-and-set, so repeated or concurrent calls after the first do nothing.
 */
package kotlinx.coroutines;

import functions.Callback;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class x0_2 extends z0_2 {

    /**
     * The updater finds the field by name, so _invoked must stay a volatile int with exactly that
     * name.
     */
    public static final AtomicIntegerFieldUpdater o = AtomicIntegerFieldUpdater.newUpdater(x0_2.class, "_invoked");
    private volatile int _invoked = 0;
    public final Callback n;

    public x0_2(Callback callback) {
        this.n = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value passes through the cast as a null cause.
        t((Throwable) value);
        return kotlin.k_2.a;
    }

    @Override
    public final void t(Throwable cause) {
        // The callback runs only on the first call.
        if (o.compareAndSet(this, 0, 1)) {
            this.n.invoke(cause);
        }
    }
}
