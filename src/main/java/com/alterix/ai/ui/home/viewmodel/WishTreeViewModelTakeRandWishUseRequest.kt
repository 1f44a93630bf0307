/*
 * Asks the server for a random wish for the current user. On the main thread, it then either posts
 * the returned wish to randomWish or shows a centered long toast on failure. The user id is
 * resolved as in the other wish requests. A thrown exception becomes a response with code -1000
 * and the exception message, so the UI step below still runs.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.alterix.ai.R
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserRequest
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.base.utils.MainThreadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alterix.ai.ui.home.dailyawaken.text

suspend fun WishTreeViewModel.takeRandWishUseRequest(){
    val sharePrefs by RepositoryHolders.sharePrefsLazy
    ServiceProvider.getAiBuddhaRetrofit()
    val baseResponse = try {
        val apiServices = ServiceProvider.getApiServices()
        val userId: String = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId!="0") {
            BuddhaAppUtils.userId!!
        } else {
            // This is the same prefs fallback as elsewhere, written with run: the stored id is
            // read and also cached in BuddhaAppUtils.userId.
            ServiceProvider.getPrefsStore().run {
                get("SP_KEY_USERID","").apply {
                    BuddhaAppUtils.userId = this
                }
            }
        }
        val response  = apiServices.takeRandomWish(
            AiBuddhaUserRequest(
                userId
            )
        )
        Log.d("TAG_RETROFIT", "response: $response")
        response
    }catch (e:Exception){
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        AiBuddhaResponse(-1000,e.message)
    }
    withContext(Dispatchers.Main){
        if(baseResponse.isSuccess()){
            // postValue is used even though this block runs on Main, so observers receive the wish
            // on a later main-loop pass rather than immediately. Null data is posted as it is.
            randomWish.postValue(baseResponse.data)
        }else{
            // Every failure here shares one toast path, with no isErrorForWishTree branch as in
            // the other wish requests.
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
