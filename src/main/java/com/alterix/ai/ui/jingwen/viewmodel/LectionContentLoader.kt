/*
 * Fetches lection content for the current user and hands it to the view model, or shows a toast on
 * failure. It first resolves a user id, then calls the API. Any exception becomes a failure
 * response with code -1000. It then switches to the main thread to publish the data or show the
 * toast. Callers run it off the main thread.
 */
package com.alterix.ai.ui.jingwen.viewmodel

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.alterix.ai.IdRes
import com.alterix.ai.LayoutRes
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserRequest
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLectionContent(viewModel: JingwenViewModel)
{
    ServiceProvider.aiBuddhaRetrofit

    val aiBuddhaResponse = try {
        val apiService = ServiceProvider.apiServices

        // 查看本地存储的userId
        val request = AiBuddhaUserRequest(when {
            // A stored id counts only if it is non-empty and not "0"; for example, "0" falls
            // through to the preferences lookup.
            !TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId != "0" -> BuddhaAppUtils.userId!!
            else -> {
                // Reads the id from preferences, defaulting to "" when absent, and writes it back
                // into BuddhaAppUtils.userId so later calls can reuse it.
                val androidId = ServiceProvider.prefsStore.getString("SP_KEY_USERID", "").also {
                    BuddhaAppUtils.userId = it
                }
                androidId
            }
        })
        val response = apiService.getLectionContent(request)
        Log.d("TAG_RETROFIT", "response: $response")
        response
    } catch (e: Exception) {
        // Every exception, network or otherwise, ends up on the toast path below instead of
        // propagating to the caller.
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        AiBuddhaResponse(-1000, e.message)
    }

    // Results are delivered on the main thread
    withContext(Dispatchers.Main)
    {
        if (aiBuddhaResponse.isSuccess)
        {
            viewModel.liveData.postValue(aiBuddhaResponse.data)
        }
        else
        {
            // The toast is inflated from the app's custom layout, shown for a long duration and
            // centred on the screen.
            val context = MainThreadUtils.getContext()
            val toastView = LayoutInflater.from(context).inflate(LayoutRes.common_toast_view, null)
            if (!TextUtils.isEmpty("")) {
                toastView.findViewById<TextView>(IdRes.tv_toast_content)?.text = ""
            }
            val toast = Toast(context)
            toast.view = toastView
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}

private val AiBuddhaResponse<*>.isSuccess get() = isSuccess()
