/*
 * Loads wish records and deletes wishes or their replies. Each task is a coroutine on
 * Dispatchers.IO in the view model scope. A null id ignores the request. Deleting a wish launches
 * two independent coroutines, one for the local database and one for the server, so neither waits
 * for the other.
 */
package com.alterix.ai.ui.home.viewmodel;

import app.media.MiscUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.RepositoryHolders;

import com.alterix.ai.ui.home.wishtree.adapter.WishDetail;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class WishMyRecordsViewModel extends BaseViewModel {

    /**
     * Holds the list of wish records.
     */
    public final MutableLiveData<ArrayList<WishDetail>> wishRecords = new MutableLiveData<>();

    public final void getAllWishRecordsFromDb() {
        MiscUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, (Function2) (scope, continuation) -> LoadAllWishRecordsKt.loadAllWishRecords(this, (Continuation) continuation), 2);
    }

    /**
     * The two launches below run concurrently, so the local delete and the server delete may
     * finish in either order.
     */
    public final void deleteWish(String id) {
        if (id != null) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

            // The database delete receives only the id.
            MiscUtils.launch(viewModelScope, ioDispatcher, null, new DeleteWishFromDbCoroutine(id, null), 2);

            final Lazy sharePrefsLazy = RepositoryHolders.sharePrefsLazy;
            MiscUtils.launch(ViewModelKt.getViewModelScope(this), ioDispatcher, null, new DeleteWishRequestCoroutine(null, id), 2);
        }
    }

    /**
     * Deletes one reply of the wish on the server; the wish's replies are then reloaded.
     */
    public final void deleteWishReply(String wishLogId, String replyLogId) {
        // Only wishLogId is checked. replyLogId is passed on even when null.
        if (wishLogId != null) {
            MiscUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, (Function2) (scope, continuation) -> RequestDeleteWishReplyKt.requestDeleteWishReply(this, wishLogId, replyLogId, (Continuation) continuation), 2);
        }
    }

    /**
     * The coroutine deleteWish launches to delete the wish on the server.
     */
    public final class DeleteWishRequestCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
        public final String id;

        /**
         * The completion argument is ignored, and only the id is kept.
         */
        public DeleteWishRequestCoroutine(Continuation<?> completion, String id) {
            this.id = id;
        }

        @Override
        public Object invoke(Object scope, Continuation<? super Unit> continuation) {
            // As an inner class it passes the enclosing view model, the one whose deleteWish
            // created it. The scope argument is not used.
            return RequestDeleteWishKt.requestDeleteWish(WishMyRecordsViewModel.this, id, continuation);
        }
    }
}
