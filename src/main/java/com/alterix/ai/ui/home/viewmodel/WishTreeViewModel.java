/*
 * Backs the wish tree screen with LiveData for a random wish, the stream result and the stream
 * state, plus a shared flow of streaming tracks. makeAWish runs on Dispatchers.IO. requestStream
 * launches with no dispatcher and a new StreamingTrack for each call. Both coroutines run in the
 * view model scope and receive this view model.
 */
package com.alterix.ai.ui.home.viewmodel;

import app.media.MiscUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.data.network.stream.request.StreamRequest;

import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWish;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class WishTreeViewModel extends BaseViewModel {

    public final MutableLiveData<AIBuddhaWish> randomWish = new MutableLiveData<>();

    public final MutableLiveData<Boolean> streamResult = new MutableLiveData<>();

    public final MutableLiveData<String> streamState = new MutableLiveData<>();

    /**
     * No replay and no buffer. Emits wait for every current subscriber, and a track emitted with
     * none is lost.
     */
    public final MutableSharedFlow<StreamingTrack> streamEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    /**
     * Sends the wish on IO; on success its text becomes the stream state (the analysis request).
     */
    public final void makeAWish(String content, int type) {
        // content is passed twice, before and after type.
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, (Function2) (scope, continuation) -> WishTreeViewModelMakeAWishUseRequestKt.makeAWishUseRequest(this, content, type, content, (Continuation) continuation), 2);
    }

    public final void requestStream(StreamRequest streamRequest) {
        StreamingTrack streamingTrack = new StreamingTrack(1);
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new WishTreeRequestStreamCoroutine(streamRequest, streamingTrack, this, null), 3);
    }
}
