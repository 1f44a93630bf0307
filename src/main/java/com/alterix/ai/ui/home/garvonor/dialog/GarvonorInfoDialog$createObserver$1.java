package com.alterix.ai.ui.home.garvonor.dialog;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine createObserver launches in the dialog's lifecycle scope: it shows the streamed
 * explanation as it arrives.
 */
public final class GarvonorInfoDialog$createObserver$1 implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final GarvonorInfoDialog dialog;

    public GarvonorInfoDialog$createObserver$1(GarvonorInfoDialog dialog, Continuation<?> completion) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return GarvonorInfoDialogKt.collectContent(dialog, continuation);
    }
}
