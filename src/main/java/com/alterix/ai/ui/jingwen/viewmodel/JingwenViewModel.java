package com.alterix.ai.ui.jingwen.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alterix.ai.base.activity.BaseViewModel;

public final class JingwenViewModel extends BaseViewModel {

    /**
     * Raw-typed holder, so observers must cast whatever value is posted.
     */
    public final MutableLiveData liveData = new MutableLiveData();
}
