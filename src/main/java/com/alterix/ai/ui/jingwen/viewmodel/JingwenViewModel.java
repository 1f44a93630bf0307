/*
 * Exposes one observable holder for a lection response, and observers receive each new value set
 * on it.
 */
package com.alterix.ai.ui.jingwen.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.network.beans.response.lection.AIBuddhaLection;

public final class JingwenViewModel extends BaseViewModel {

    public final MutableLiveData<AIBuddhaLection> liveData = new MutableLiveData<>();
}
