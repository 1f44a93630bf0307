/*
 * Carries the stream request, the track and the view model into requestStream, which does the work
 * when the coroutine is invoked, and its result goes back to the caller as is. Unlike the garvonor
 * stream coroutine, no wish text is passed.
 */
package com.alterix.ai.ui.home.viewmodel;

import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.data.network.stream.request.StreamRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine requestStream launches: the wish analysis stream into the view model's events.
 */
public final class WishTreeRequestStreamCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final StreamRequest streamRequest;
    public final StreamingTrack streamingTrack;
    public final WishTreeViewModel viewModel;

    public WishTreeRequestStreamCoroutine(StreamRequest streamRequest, StreamingTrack streamingTrack, WishTreeViewModel viewModel, Continuation<?> completion) {
        this.streamRequest = streamRequest;
        this.streamingTrack = streamingTrack;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // requestStream takes the view model before the request and track, the reverse of the
        // constructor's order.
        return WishTreeViewModelRequestStreamKt.requestStream(viewModel, streamRequest, streamingTrack, continuation);
    }
}
