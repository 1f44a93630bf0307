package com.alterix.ai.ui.home.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The takeRandWish request the wish tree's take button launches: a random wish into randomWish.
 */
public final class TakeRandWishCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final WishTreeViewModel viewModel;

    public TakeRandWishCoroutine(Continuation<?> completion, WishTreeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return WishTreeViewModelTakeRandWishUseRequestKt.takeRandWishUseRequest(viewModel, continuation);
    }
}
