/*
 * Keeps the reply text, the wish log id and the view model. On invoke it runs replyWishUseRequest
 * with them and the caller's continuation, and returns that call's result unchanged.
 */
package com.alterix.ai.ui.home.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The replyWish request the answer sheet launches: the reply to the wish with this log id.
 */
public final class ReplyWishCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String content;
    public final String wishLogId;
    public final WishTreeViewModel viewModel;

    public ReplyWishCoroutine(Continuation<?> completion, String content, String wishLogId, WishTreeViewModel viewModel) {
        this.content = content;
        this.wishLogId = wishLogId;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The constructor takes the continuation first and the view model last, but this call puts
        // the view model first, then content and the log id.
        return WishTreeViewModelReplyWishUseRequestKt.replyWishUseRequest(viewModel, content, wishLogId, continuation);
    }
}
