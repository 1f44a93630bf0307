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
    val images = database.garvonorRecordDao().loadAllRecords()
    for (item in images) {
        val wishDetail = WishDetail()
        wishDetail.wish = item
        wishDetails.add(wishDetail)
    }
    // Wishes are posted first with no replies, so the list can show before any reply request
    // returns.
    deleteResult.postValue(wishDetails)
    for (item in images) {
        item.wishLogId?.let {
            // One IO request per wish that has an id. Each response merges its replies into
            // deleteResult.
            viewModelScope.launch(Dispatchers.IO) { requestWishReplyList(it) }
        }
    }
}
