package com.alterix.ai.ui.home.viewmodel

import androidx.datastore.preferences.core.h_2
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson

internal fun handleDeleteWishResponse(response: AiBuddhaResponse<*>) {
    // The whole response is serialized to JSON for the log entry.
    h_2.t("delete wish ${Gson().toJson(response)}", "logWish")
    if (response.result != null) response.result!!.toInt()
}
