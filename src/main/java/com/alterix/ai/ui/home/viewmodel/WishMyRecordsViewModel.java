package com.alterix.ai.ui.home.viewmodel;

import app.media.MiscUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.RepositoryHolders;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.h0_2;

public final class WishMyRecordsViewModel extends BaseViewModel {

    public final MutableLiveData deleteResult = new MutableLiveData<>();

    public final void getAllWishRecordsFromDb() {
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), h0_2.b, null, new WishMyRecordsViewModel$getAllWishRecordsFromDb$1(this, null), 2);
    }

    public final void deleteWish(String id) {
        // A null id does nothing. Otherwise two coroutines start with the same id. Neither waits
        // for the other, so either one may finish first.
        if (id != null) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            kotlinx.coroutines.scheduling.d_2 aDefault = h0_2.b;

            MiscUtils.launch(viewModelScope, aDefault, null, new WishMyRecordsViewModel$deleteWish$1$1(id, null), 2);

            final Lazy sharePrefsLazy = RepositoryHolders.sharePrefsLazy;
            MiscUtils.launch(ViewModelKt.getViewModelScope(this), aDefault, null, new WishMyRecordsViewModel$deleteWish$lambda$7$$inlined$useRequest$1(null, id), 2);
        }
    }
}
