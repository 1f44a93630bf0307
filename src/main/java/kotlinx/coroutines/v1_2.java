/*
 * A coroutine subclass that keeps a pending context-and-state pair in a thread-local and consumes
 * it when the coroutine resumes. The constructor adds the w1_2 element to the context when absent.
 * It stores the pair unless the continuation's context has a u_2 element under p_2.f. n consumes
 * any stored pair, then resumes the wrapped continuation f with a result from
 * MiscUtils.wrapResult.
 */
package kotlinx.coroutines;

import kotlin.Pair;
import kotlin.coroutines.d_2;
import kotlin.coroutines.i_2;
import kotlinx.coroutines.internal.v_2;
import kotlinx.coroutines.internal.z_2;
import app.media.MiscUtils;

public final class v1_2 extends v_2 {

    /**
     * Per-thread slot for the Pair; null means nothing is pending on the calling thread.
     */
    public final ThreadLocal g = new ThreadLocal();

    public v1_2(d_2 continuation, i_2 context) {
        // w1_2.c is added only when missing, so a context already holding it passes through
        // unchanged.
        super(continuation, context.get(w1_2.c) == null ? context.plus(w1_2.c) : context);

        i_2 continuationContext = continuation.getContext();
        if (!(continuationContext.get(androidx.appcompat.widget.p_2.f) instanceof u_2)) {
            // Keep the context and its previous thread state until the first resume.
            Object oldState = z_2.c(context, null);
            z_2.a(context, oldState);
            this.g.set(new Pair(context, oldState));
        }
    }

    /**
     * Clears the calling thread's pending pair and returns true only if one was there, so an
     * immediate second call returns false.
     */
    public final boolean Y() {
        Object value = this.g.get();
        if (value == null) {
            return false;
        }
        this.g.set(null);
        return true;
    }

    @Override
    public final void n(Object o) {
        v1_2 coroutine = null;
        Pair pair = (Pair) this.g.get();
        // The pair is consumed before resuming, so a later Y on this thread returns false.
        if (pair != null) {
            Object component1 = pair.component1();
            Object component2 = pair.component2();
            z_2.a((i_2) component1, component2);
            this.g.set(null);
        }
        Object result = MiscUtils.wrapResult(o);
        d_2 continuation = this.f;
        i_2 context = continuation.getContext();
        Object effectiveContext = z_2.c(context, null);
        // Compared by identity with z_2.a; only a different value leads to b0_2.C.
        if (effectiveContext != z_2.a) {
            coroutine = b0_2.C(continuation, context, effectiveContext);
        }
        try {
            continuation.resumeWith(result);
        } finally {
            // Runs even if resumeWith throws. z_2.a is called when no coroutine was returned or
            // that coroutine's Y reports a pending pair.
            if (coroutine == null || coroutine.Y()) {
                z_2.a(context, effectiveContext);
            }
        }
    }
}
