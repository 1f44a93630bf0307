package com.alterix.ai.ui.guides

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiGuidesViewModel.getTempleListRequest(){
    ServiceProvider.sharePrefs()
    val templeList = try {
        val mApiService = ServiceProvider.getApiServices()
        val response = mApiService.getTempleList()
        Log.d("TAG_RETROFIT", "response: $response")
        response
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        // A failure yields a -1000 response with null data, which is not written below.
        AiBuddhaResponse<Any>(-1000, e.message)
    }

    withContext(Dispatchers.Main){
        val json = templeList.data
        // The cached entry is overwritten by every answer that holds data; null data (a failure)
        // keeps the cached list.
        if (json == null) return@withContext
        ServiceProvider.getPrefsStore()
            .putString(
                "SP_KEY_TEMPLE_LIST",
                try {
                    Gson().toJson(json)
                }catch (e: Exception){
                    ""
                }
            )
    }

}
