/*
 * Holds two LiveData fields, status and message, with no logic of its own. Other code sets and
 * observes them.
 */
package com.alterix.ai.ui.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alterix.ai.base.activity.BaseViewModel;

public final class GarvonorStateViewModel extends BaseViewModel {

    public final MutableLiveData status = new MutableLiveData<>();

    public final MutableLiveData message = new MutableLiveData<>();
}
