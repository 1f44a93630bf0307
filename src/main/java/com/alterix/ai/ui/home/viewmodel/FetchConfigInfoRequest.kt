/*
 * Fetches the remote config on the caller's dispatcher. It then always runs
 * FetchConfigInfoResultLambda on the main thread with the result, whether that is the service
 * reply or a fallback, and returns that same response.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.services.AiBuddhaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchConfigInfoRequest(): AiBuddhaResponse<*> {
    ServiceProvider.init()
    return try {
        val response = ServiceProvider.getApiServices().fetchConfig()
        Log.d("TAG_RETROFIT", "response: $response")
        response
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        // Any exception becomes a response with code -1000 and the exception message, so the
        // caller and the result handler get a value instead of a throw.
        AiBuddhaResponse<Any>(-1000, e.message)
    }.also { response ->
        withContext(Dispatchers.Main) { FetchConfigInfoResultLambda(response).run() }
    }
}
