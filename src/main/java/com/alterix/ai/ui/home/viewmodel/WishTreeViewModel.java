package com.alterix.ai.ui.home.viewmodel;

import app.media.MiscUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.data.network.stream.request.StreamRequest;

import kotlinx.coroutines.flow.d2_2;
import kotlinx.coroutines.flow.s_2;

/**
 * randomWish is filled by the takeRandWish request that WishTreeClickListener launches on this
 * model's scope.
 */
public final class WishTreeViewModel extends BaseViewModel {

    public final MutableLiveData randomWish = new MutableLiveData<>();

    public final MutableLiveData streamResult = new MutableLiveData<>();

    public final MutableLiveData streamState = new MutableLiveData<>();

    public final d2_2 streamEvents = s_2.a(0, null, 7);

    public final void requestStream(StreamRequest streamRequest) {
        // A new StreamingTrack(1) is made per call. Nothing here stops a second request while one
        // is running.
        StreamingTrack streamingTrack = new StreamingTrack(1);
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new WishTreeViewModel$requestStream$1(streamRequest, streamingTrack, this, null), 3);
    }
}
