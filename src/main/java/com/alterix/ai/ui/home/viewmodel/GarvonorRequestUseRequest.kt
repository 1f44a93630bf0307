/*
 * Requests a garvonor result for a theme code and checks that its content splits into four
 * seven-character lines before storing and publishing it. The network call runs in the caller's
 * context, and any exception becomes an error response, so the rest always runs in the Main block.
 * A valid result is inserted into the wish record table on IO and posted to streamResult. An
 * invalid one is handed to garvonorRequest with the same theme code, and a failed response shows a
 * toast and sets garvonorResult to 0. canRequest is posted true after either branch.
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
import com.alterix.ai.data.network.beans.request.garvonor.AiBuddhaGarvonorRequest
import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfo
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.room.AiBudhhaDatabase
import com.alterix.ai.data.user.BuddhaAppUtils
import app.garvonor.db.GarvonorRecordEntry
import db.WishRecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.alterix.ai.ui.home.dailyawaken.text

suspend fun GarvonorViewModel.garvonorRequestUseRequest(themeCode: String) {
    val sharePrefs by RepositoryHolders.sharePrefsLazy
    val aibuddhaRetrofit = ServiceProvider.getAiBuddhaRetrofit()
    val rsp = try {
        val apiServices = ServiceProvider.getApiServices()
        // A blank or "0" user id falls back to the stored "SP_KEY_USERID" value, which is also
        // written back to BuddhaAppUtils.userId for later calls.
        val request = AiBuddhaGarvonorRequest(themeCode, if (TextUtils.isEmpty(BuddhaAppUtils.userId) || BuddhaAppUtils.userId == "0") ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "").also { BuddhaAppUtils.userId = it } else BuddhaAppUtils.userId!!)
        apiServices.garvonorRequest(request).also { result -> Log.d("TAG_RETROFIT", "response: $result") }
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message }")
        // Exceptions become a response with code -1000 and the exception message, so control still
        // reaches the success check below.
        AiBuddhaResponse<GarvonorInfo>(-1000, e.message)
    }

    withContext(Dispatchers.Main) {
        if(rsp.isSuccess()){
            val resultString = rsp.data?.content ?: ""
            Log.i("garvonorRequest", "garvonorRequest ${resultString}")

            // Every line break, quote and listed comma, semicolon or full stop becomes an
            // ideographic full stop. For example, "aaaaaaa,bbbbbbb\nccccccc;ddddddd." splits into
            // four seven-character parts plus one empty trailing part, giving size 5.
            var result2 = resultString.replace("([\r\n\"'\u3002\uff0c;.,;])".toRegex(), "\u3002")
            // A pair such as ".\n" turns into two full stops in the step above; this single pass
            // collapses each such pair to one, so it adds no empty part.
            result2 = result2.replace("\u3002\u3002", "\u3002")
            Log.i("garvonorRequest", "garvonorRequest 2\uff1a $result2")
            val results = result2.split("\u3002")
            // A valid result has five parts, the first four of seven characters each
            val verify = results.size == 5 && results.take(4).all {it.length == 7}
            if(verify) {
                // The insert runs on IO without being awaited, so streamResult can be posted
                // before the row exists.
                viewModelScope.launch(Dispatchers.IO) {
                    rsp.data?.let { data ->
                        val wishRecord = GarvonorRecordEntry(data.content, data.logId, data.gotTime, data.luckyType, data.userId, null)
                        
                        val wishDao: WishRecordDao = AiBudhhaDatabase.getInstance(MainThreadUtils.getContext()).wishRecordDao()
                        wishDao.insert(wishRecord)
                    }
                }
                streamResult.postValue(rsp.data);
            }else{
                Log.i("garvonorRequest", "garvonorRequest again again")
                // Content that fails the check is neither stored nor posted; the request is handed
                // to garvonorRequest with the same theme code.
                this@garvonorRequestUseRequest.garvonorRequest(themeCode)
            }
        }else{
            val context = MainThreadUtils.getContext()
            val toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_view, null)
            val toastText = ""
            if (!TextUtils.isEmpty(toastText)) {
                toastView.findViewById<TextView>(R.id.tv_toast_content).text = toastText
            }
            val toast = Toast(context)
            toast.view = toastView
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            // Set directly rather than posted, which works because this block runs on Main.
            garvonorResult.value = 0;
        }
        // Runs after either branch and re-opens requests.
        canRequest.postValue(true)
    }
}
