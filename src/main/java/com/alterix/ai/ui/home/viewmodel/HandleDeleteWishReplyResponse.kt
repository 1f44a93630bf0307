package com.alterix.ai.ui.home.viewmodel

import androidx.datastore.preferences.core.h_2
import androidx.lifecycle.viewModelScope
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun WishMyRecordsViewModel.handleDeleteWishReplyResponse(
    response: AiBuddhaResponse<*>,
    wishReplyLogId: String?,
    wishLogId: String?
) {
    h_2.t(
        "deleteWishReply wishReplyLogId:$wishReplyLogId, wishLogId:$wishLogId response ${Gson().toJson(response)}",
        "logWish"
    )
    // Only a result of exactly 1 reloads the reply list. A null or any other result leaves the
    // list as it is, and a null wishLogId skips the reload.
    if (response.result != null && response.result!!.toInt() == 1) {
        wishLogId?.let {
            viewModelScope.launch(Dispatchers.IO) { requestWishReplyList(it) }
        }
    }
}
