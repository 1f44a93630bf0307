/*
 * Exposes a records LiveData and launches coroutines in the view model scope on h0_2.b: one reads
 * all garvonor records and one deletes a record by id.
 */
package com.alterix.ai.ui.home.viewmodel;

import app.media.MiscUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.base.activity.BaseViewModel;

import kotlinx.coroutines.h0_2;

public final class GarvonorMyRecordsViewModel extends BaseViewModel {

    public final MutableLiveData records = new MutableLiveData<>();

    public final void getAllGarvonorRecordsFromDb() {
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), h0_2.b, null, new GarvonorMyRecordsViewModel$getAllGarvonorRecordsFromDb$1(this, null), 2);
    }

    /**
     * A null id launches nothing.
     */
    public final void deleteGarvonor(String id) {
        if (id != null) {
            // The delete coroutine receives only the id, not this view model.
            MiscUtils.launch(ViewModelKt.getViewModelScope(this), h0_2.b, null, new GarvonorMyRecordsViewModel$deleteGarvonor$1$1(id, null), 2);
        }
    }
}
