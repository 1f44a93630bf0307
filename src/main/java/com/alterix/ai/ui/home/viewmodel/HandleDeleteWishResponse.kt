/*
 * Logs the delete-wish response as JSON; neither wishRecords nor the local database is changed
 * here.
 */
package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson
import android.util.Log

internal fun handleDeleteWishResponse(response: AiBuddhaResponse<*>) {
    Log.i("logWish", "delete wish ${Gson().toJson(response)}")
    if (response.result != null) response.result!!.toInt()
}
