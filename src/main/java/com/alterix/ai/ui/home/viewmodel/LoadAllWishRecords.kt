/*
 * Reads every stored wish record from the Room database, wraps each in a WishDetail with no
 * replies yet, publishes that list, then starts one reply request per record.
 */
package com.alterix.ai.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.room.AiBudhhaDatabase
import com.alterix.ai.ui.home.wishtree.adapter.WishDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun WishMyRecordsViewModel.loadAllWishRecords() {
    val wishDetails = arrayListOf<WishDetail>()
    val context = MainThreadUtils.getContext()
    val database = AiBudhhaDatabase.getInstance(context)
    val records = database.garvonorRecordDao().loadAllRecords()
    for (item in records) {
        val wishDetail = WishDetail()
        wishDetail.wish = item
        wishDetails.add(wishDetail)
    }
    // postValue lets this suspend function run on a background thread; the list keeps
    // loadAllRecords order, and the UI first sees wishes without replies.
    wishRecords.postValue(wishDetails)
    for (item in records) {
        item.wishLogId?.let {
            // One IO request per wish that has an id. Each response merges its replies into
            // wishRecords.
            viewModelScope.launch(Dispatchers.IO) { requestWishReplyList(it) }
        }
    }
}
