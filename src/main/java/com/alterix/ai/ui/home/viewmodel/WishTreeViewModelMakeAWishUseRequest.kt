/*
 * Sends a wish to the server for the current user, then reacts on the main thread. On success, it
 * saves the returned wish to the local Room database in an IO coroutine and publishes the caller's
 * streamMessage to streamState. On failure, it shows a centered long toast built from
 * common_toast_view. The user id comes from BuddhaAppUtils.userId, falling back to the prefs store
 * when that id is empty or "0". An exception thrown by the request is caught and turned into a
 * response, so the UI step below still runs.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.alterix.ai.R
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaMakeWishRequest
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWish
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.room.AiBudhhaDatabase
import com.alterix.ai.data.user.BuddhaAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.taldetia.TaldeTiaRecordEntry
import com.alterix.ai.ui.home.dailyawaken.text

suspend fun WishTreeViewModel.makeAWishUseRequest(
    sendMessage: String,
    wishType: Int,
    streamMessage : String
){
    val sharePrefs by RepositoryHolders.sharePrefsLazy
    ServiceProvider.getAiBuddhaRetrofit()
    var baseResponse: AiBuddhaResponse<AIBuddhaWish>
    try {
        val apiServices = ServiceProvider.getApiServices()
        // A userId of "0" is treated like an empty one. Either way, the id stored under
        // SP_KEY_USERID is read and written back to BuddhaAppUtils.userId, so later requests skip
        // the prefs read.
        val userId: String = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId!="0") {
            BuddhaAppUtils.userId!!
        } else {
            ServiceProvider.getPrefsStore().get("SP_KEY_USERID","").apply {
                BuddhaAppUtils.userId = this
            }
        }
        baseResponse = apiServices.makeWish(
            AiBuddhaMakeWishRequest(
                sendMessage,
                userId,
                    wishType
            )
        )
        Log.d("TAG_RETROFIT", "response: $baseResponse")
    }catch (e:Exception){
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        // Wrapping the exception as a response with code -1000 and its message sends thrown errors
        // through the same isSuccess check as server replies.
        baseResponse = AiBuddhaResponse(-1000,e.message)
    }
    // Inflating views, showing toasts and writing streamState happen on the main dispatcher. The
    // request itself ran on whatever dispatcher called this suspend function.
    withContext(Dispatchers.Main){
        if(baseResponse.isSuccess()){
            // Store the accepted wish locally in the background
            viewModelScope.launch(Dispatchers.IO) {
                // Nothing is saved when the response carries no data. The save runs in
                // viewModelScope, so it is cancelled if the view model is cleared.
                baseResponse.data?.run {
                    val entry = TaldeTiaRecordEntry(content, wishLogId, createTime, type!!, userId)
                    AiBudhhaDatabase.getInstance(MainThreadUtils.getContext()).recordWishDao().insert(entry)
                }
            }
            // This is set right after the save is launched, without waiting for it. The value
            // comes from the caller, not from the response.
            streamState.value = streamMessage
        }else{
            // isErrorForWishTree picks the toast carrying the sensitive-words network error text.
            // Other failures use the same centered long toast layout.
            if (baseResponse.isErrorForWishTree()) {
                val context = MainThreadUtils.getContext()
                val message = MainThreadUtils.getContext().getString(R.string.network_error_sensitive_words)
                // The view is inflated with no parent because the Toast hosts it once it is
                // assigned to toast.view.
                val view = LayoutInflater.from(context).inflate(R.layout.common_toast_view, null)
                if (!TextUtils.isEmpty(message)) {
                    view.findViewById<TextView>(R.id.tv_toast_content).text = message
                }
                val toast = Toast(context)
                toast.view = view
                toast.duration = Toast.LENGTH_LONG
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else {
                val context = MainThreadUtils.getContext()
                val message = ""
                val view = LayoutInflater.from(context).inflate(R.layout.common_toast_view, null)
                if (!TextUtils.isEmpty(message)) {
                    view.findViewById<TextView>(R.id.tv_toast_content).text = message
                }
                val toast = Toast(context)
                toast.view = view
                toast.duration = Toast.LENGTH_LONG
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }

        }
    }
}
