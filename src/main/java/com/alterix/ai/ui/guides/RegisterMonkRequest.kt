package com.alterix.ai.ui.guides

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.user.AiBuddhaRegisteMonkRequest
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On success stores the response and monkName, then signals registerResult on the main thread.
 */
suspend fun AiGuidesViewModel.registerMonkRequest(request: AiBuddhaRegisteMonkRequest, monkName: String){
    ServiceProvider.sharePrefs()
    val registerMonk = try {
        val mApiService = ServiceProvider.getApiServices()
        val response = mApiService.registerMonk(request)
        Log.d("TAG_RETROFIT", "response: $response")
        response
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        AiBuddhaResponse<Any>(-1000, e.message)
    }
    withContext(Dispatchers.Main){
        val data = registerMonk.data
        // A refused or failed request stores nothing, and the user stays on this step.
        if (!registerMonk.isSuccess() || data == null) {
            registerResult.value = false
            return@withContext
        }
        ServiceProvider.getPrefsStore()
            .putString(
                "SP_KEY_USER_REGISTER_MONK",
                try {
                    Gson().toJson(data)
                }catch (e: Exception){
                    ""
                }
            )
        BuddhaAppUtils.monkNickName = monkName
        ServiceProvider.getPrefsStore().putString("SP_KEY_USER_MONK_NAME", monkName)
        // Set last, so observers see the prefs and monkNickName already updated.
        registerResult.value = true

    }

}
