/*
 * Holds the state of the garvonor screen: garvonorResult, a stream result and state, a canRequest
 * flag, and a shared flow of streaming tracks. Each request method launches a coroutine in the
 * view model scope and passes this view model to a request function, which reports back through
 * these fields.
 */
package com.alterix.ai.ui.home.viewmodel;

import app.media.MiscUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.data.network.stream.request.StreamRequest;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class GarvonorViewModel extends BaseViewModel {

    /**
     * GarvonorSurfaceView observes this value. Its player listener starts stage 2 when the player
     * is idle or ended and the value is 2.
     */
    public final MutableLiveData garvonorResult = new MutableLiveData<>();

    public final MutableLiveData streamResult = new MutableLiveData<>();

    /**
     * Has no replay and no buffer, with SUSPEND on overflow. An emit therefore waits until every
     * current subscriber takes the track, and a track emitted with no subscriber is dropped.
     */
    public final MutableSharedFlow<StreamingTrack> streamEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<StreamingTrack> getContentFlow() { return streamEvents; }

    /**
     * Starts TRUE so the first request is allowed. garvonorRequest sets it to FALSE.
     */
    public final MutableLiveData canRequest = new MutableLiveData<>(Boolean.TRUE);

    public final MutableLiveData requestState = new MutableLiveData<>();

    /**
     * A null or empty themeCode returns before canRequest changes. postValue lets this run off the
     * main thread, and the new value is applied later on the main thread.
     */
    public final void garvonorRequest(String themeCode) {
        if (themeCode == null || themeCode.length() == 0) {
            return;
        }
        this.canRequest.postValue(Boolean.FALSE);
        Lazy sharePrefsLazy = RepositoryHolders.sharePrefsLazy;
        // Runs on Dispatchers.IO in the view model scope, so the request is cancelled when the
        // view model is cleared.
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, (Function2) (scope, continuation) -> GarvonorRequestUseRequestKt.garvonorRequestUseRequest(this, themeCode, (Continuation) continuation), 2);
    }

    public final void requestStream(String wishText, StreamRequest streamRequest) {
        // A new StreamingTrack is made for each call and handed to the coroutine. No dispatcher is
        // passed, unlike the other launches here.
        StreamingTrack streamingTrack = new StreamingTrack(1);
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new GarvonorRequestStreamCoroutine(streamRequest, streamingTrack, this, wishText, null), 3);
    }

    /**
     * Fetches the themes on IO and keeps them in the preferences for the next open.
     */
    public final void getGarvonorThemes() {
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, (Function2) (scope, continuation) -> GetGarvonorThemesUseRequestKt.getGarvonorThemesUseRequest(this, (Continuation) continuation), 2);
    }
}
