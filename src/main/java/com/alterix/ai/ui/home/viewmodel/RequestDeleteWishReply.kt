/*
 * Asks the server to delete one reply of a wish for the current user, then hands the response and
 * both ids to handleDeleteWishReplyResponse on the main dispatcher, which reloads that wish's
 * replies when the result is 1. Failures while resolving the user id or calling deleteWishReply
 * are caught and become an AiBuddhaResponse built from -1000 and the exception message.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishDelReplyRequest
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WishMyRecordsViewModel.requestDeleteWishReply(wishLogId: String, wishReplyLogId: String) {
    ServiceProvider.ensureInitialized()
    val response = try {
        // Fall back to the stored user id when the cached one is missing
        val userId = if (TextUtils.isEmpty(BuddhaAppUtils.userId) || BuddhaAppUtils.userId == "0") {
            // The prefs value is cached back into BuddhaAppUtils.userId for later requests.
            ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "")
                .also { BuddhaAppUtils.userId = it }
        } else BuddhaAppUtils.userId!!
        val result = ServiceProvider.getApiServices().deleteWishReply(
            AiBuddhaWishDelReplyRequest(userId, wishLogId, wishReplyLogId)
        )
        Log.d("TAG_RETROFIT", "response: $result")
        result
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: " + e.message)
        AiBuddhaResponse(-1000, e.message)
    }
    withContext(Dispatchers.Main) {
        handleDeleteWishReplyResponse(response, wishReplyLogId, wishLogId)
    }
}
