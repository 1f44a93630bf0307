/*
 * Logs a delete-reply response as JSON and, when its result converts to 1, reloads the replies of
 * the parent wish so wishRecords stops showing the deleted reply.
 */
package com.alterix.ai.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.util.Log

internal fun WishMyRecordsViewModel.handleDeleteWishReplyResponse(
    response: AiBuddhaResponse<*>,
    wishReplyLogId: String?,
    wishLogId: String?
) {
    Log.i(
        "logWish",
        "deleteWishReply wishReplyLogId:$wishReplyLogId, wishLogId:$wishLogId response ${Gson().toJson(response)}"
    )
    if (response.result != null && response.result!!.toInt() == 1) {
        // A null wishLogId skips the reload even on success; the launch is not awaited, so this
        // returns before the new reply list arrives.
        wishLogId?.let {
            viewModelScope.launch(Dispatchers.IO) { requestWishReplyList(it) }
        }
    }
}
