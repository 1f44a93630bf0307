/*
 * Sends a reply to an existing wish, identified by wishLogId, on behalf of the current user. Only
 * failures are surfaced: a success updates no state here, while a failure shows a centered long
 * toast on the main thread. The user id is resolved the same way as in the other wish requests. A
 * thrown exception becomes a failed response, so the failure handling runs for network errors as
 * well as server errors.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.alterix.ai.R
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishAnswerRequest
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alterix.ai.ui.home.dailyawaken.text

suspend fun WishTreeViewModel.replyWishUseRequest(
    sendMessage: String,
    wishLogId: String
){
    val sharePrefs by RepositoryHolders.sharePrefsLazy
    ServiceProvider.getAiBuddhaRetrofit()
    var baseResponse = try {
        val apiServices = ServiceProvider.getApiServices()
        // An empty or "0" userId falls back to the id stored under SP_KEY_USERID, which is then
        // cached in BuddhaAppUtils.userId.
        val userId: String = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId!="0") {
            BuddhaAppUtils.userId!!
        } else {
            ServiceProvider.getPrefsStore().get("SP_KEY_USERID","").apply {
                BuddhaAppUtils.userId = this
            }
        }
        val response = apiServices.replyAWish(
            AiBuddhaWishAnswerRequest(
                sendMessage,
                userId,
                wishLogId
            )
        )
        Log.d("TAG_RETROFIT", "response: $response")
        // The try is used as an expression, so this last value becomes baseResponse.
        response
    }catch (e:Exception){
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        // The fallback carries code -1000 and the exception message with Unit as its type
        // argument, and it flows into the same failure branch below.
        AiBuddhaResponse<Unit>(-1000,e.message)
    }
    withContext(Dispatchers.Main){
        // Only the failure path touches the UI, and it does so on the main dispatcher.
        if(!baseResponse.isSuccess()){
            // isErrorForWishTree selects the toast showing the sensitive-words network error
            // string. Any other failure shows the same centered long toast layout.
            if (baseResponse.isErrorForWishTree()) {
                val context = MainThreadUtils.getContext()
                val message = MainThreadUtils.getContext().getString(R.string.network_error_sensitive_words)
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
