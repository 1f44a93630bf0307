/*
 * Fetches a random monk name from the API service and publishes it to monkLiveData on the main
 * thread, leaving the old value when no data arrives.
 */
package com.alterix.ai.ui.guides

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.services.AiBuddhaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiGuidesViewModel.getRandMonkNameRequest(){
    ServiceProvider.sharePrefs()
    val randName = try {
        val mApiService = ServiceProvider.getApiServices()
        val response = mApiService.getRandMonkName()
        Log.d("TAG_RETROFIT", "response: $response")
        response
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        // Any exception becomes a -1000 response with null data, so nothing is published.
        AiBuddhaResponse<String>(-1000, e.message)
    }
    withContext(Dispatchers.Main){
        if (randName.data != null){
            monkLiveData.value = randName.data
        }
    }

}
