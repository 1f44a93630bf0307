/*
 * Sends a delete-wish request for the current user and passes the outcome to
 * handleDeleteWishResponse on the main dispatcher. An exception thrown while reading the user id
 * or calling deleteWish is caught and turned into an AiBuddhaResponse built from -1000 and the
 * exception message, so the handler runs after every call.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import android.util.Log
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishDelRequest
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.data.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WishMyRecordsViewModel.requestDeleteWish(wishLogId: String) {
    ServiceProvider.ensureInitialized()
    val response = try {
        // Fall back to the stored user id when the cached one is missing
        val userId = if (TextUtils.isEmpty(BuddhaAppUtils.userId) || BuddhaAppUtils.userId == "0") {
            // The prefs value is written back to BuddhaAppUtils.userId, so later requests reuse it
            // unless it is also empty or "0".
            ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "")
                .also { BuddhaAppUtils.userId = it }
        } else BuddhaAppUtils.userId!!
        val result = ServiceProvider.getApiServices().deleteWish(AiBuddhaWishDelRequest(userId, wishLogId))
        Log.d("TAG_RETROFIT", "response: $result")
        result
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: " + e.message)
        AiBuddhaResponse(-1000, e.message)
    }
    withContext(Dispatchers.Main) { handleDeleteWishResponse(response) }
}
