/*
 * Fetches the replies of one wish and merges them into wishRecords by calling
 * handleWishReplyListResponse on the main dispatcher. Unlike the delete requests it sends no user
 * id.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishReplyListRequest
import com.alterix.ai.data.network.services.AiBuddhaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WishMyRecordsViewModel.requestWishReplyList(wishLogId: String) {
    ServiceProvider.ensureInitialized()
    val response = try {
        val result = ServiceProvider.getApiServices()
            .getWishReplyList(AiBuddhaWishReplyListRequest(wishLogId = wishLogId))
        Log.d("TAG_RETROFIT", "response: $result")
        result
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: " + e.message)
        // Catching here means the handler still runs after a network failure.
        AiBuddhaResponse(-1000, e.message)
    }
    withContext(Dispatchers.Main) {
        // The handler reads and sets wishRecords.value, which must happen on the main thread.
        handleWishReplyListResponse(response, wishLogId)
    }
}
