/*
 * Holds the stream request, the track, the view model and the wish text, and when invoked hands
 * all four to requestStreamTrack along with the caller's continuation. The coroutine's work is
 * that one suspending call, and invoke keeps no state of its own beyond these four final fields.
 */
package com.alterix.ai.ui.home.viewmodel;

import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.data.network.stream.request.StreamRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine requestStream launches: the draw's explanation stream into the view model's
 * events.
 */
public final class GarvonorRequestStreamCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final StreamRequest streamRequest;
    public final StreamingTrack streamingTrack;
    public final GarvonorViewModel viewModel;
    public final String wishText;

    public GarvonorRequestStreamCoroutine(StreamRequest streamRequest, StreamingTrack streamingTrack, GarvonorViewModel viewModel, String wishText, Continuation<?> completion) {
        this.streamRequest = streamRequest;
        this.streamingTrack = streamingTrack;
        this.viewModel = viewModel;
        this.wishText = wishText;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The view model goes first here, although the constructor takes it third. The result,
        // which may be the suspend marker, is returned unchanged.
        return RequestStreamTrackKt.requestStreamTrack(viewModel, streamRequest, streamingTrack, wishText, continuation);
    }
}
