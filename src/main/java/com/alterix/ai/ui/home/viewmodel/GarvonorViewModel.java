package com.alterix.ai.ui.home.viewmodel;

import app.media.MiscUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.data.network.stream.request.StreamRequest;

import kotlin.Lazy;

import kotlinx.coroutines.flow.d2_2;
import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.h0_2;

public final class GarvonorViewModel extends BaseViewModel {

    public final MutableLiveData garvonorResult = new MutableLiveData<>();

    public final MutableLiveData streamResult = new MutableLiveData<>();

    public final d2_2 streamEvents = s_2.a(0, null, 7);

    /**
     * Starts TRUE so the first request is allowed. garvonorRequest sets it to FALSE.
     */
    public final MutableLiveData canRequest = new MutableLiveData<>(Boolean.TRUE);

    public final MutableLiveData requestState = new MutableLiveData<>();

    public final void garvonorRequest(String str) {
        // Null or empty text returns before canRequest changes, so the request stays allowed.
        if (str == null || str.length() == 0) {
            return;
        }
        // postValue can be called off the main thread, but observers get the value later, not at
        // once.
        this.canRequest.postValue(Boolean.FALSE);
        Lazy sharePrefsLazy = RepositoryHolders.sharePrefsLazy;
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), h0_2.b, null, new GarvonorViewModel$garvonorRequest$$inlined$useRequest$1(null, str, this, str), 2);
    }

    public final void requestStream(String wishText, StreamRequest streamRequest) {
        // Each call builds its own StreamingTrack(1). Overlapping calls are not guarded against,
        // so both run.
        StreamingTrack streamingTrack = new StreamingTrack(1);
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new GarvonorViewModel$requestStream$1(streamRequest, streamingTrack, this, wishText, null), 3);
    }
}
