package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReplyList
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.ui.home.wishtree.adapter.WishDetail
import com.google.gson.Gson
import android.util.Log

internal fun WishMyRecordsViewModel.handleWishReplyListResponse(
    response: AiBuddhaResponse<*>,
    wishLogId: String
) {
    Log.i("logWish", "getWishReplyList ${Gson().toJson(response)}")
    // Null data leaves wishRecords untouched; an empty reply list clears the wish's replies.
    val data = response.data as AIBuddhaWishReplyList?
    data?.replyList?.let { replyList ->
        val newDetails = arrayListOf<WishDetail>()
        // If wishRecords holds no list yet, an empty list is set.
        wishRecords.value?.let { list ->
            for (item in list) {
                // The match is case-sensitive. The matching entry is replaced by a new WishDetail,
                // and the others are kept in order.
                if (wishLogId.equals(item.wish?.wishLogId, ignoreCase = false)) {
                    val newWishDetail = WishDetail()
                    newWishDetail.replies = replyList
                    newWishDetail.wish = item.wish
                    newDetails.add(newWishDetail)
                } else {
                    newDetails.add(item)
                }
            }
        }
        wishRecords.value = newDetails
    }
}
