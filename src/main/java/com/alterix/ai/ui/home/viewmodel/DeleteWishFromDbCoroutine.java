package com.alterix.ai.ui.home.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine deleteWish launches to remove the wish from the local records.
 */
public final class DeleteWishFromDbCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String id;

    public DeleteWishFromDbCoroutine(String id, Continuation<?> completion) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return DeleteWishFromDbKt.deleteWishFromDb(id, continuation);
    }
}
