/*
 * Fetches the theme prompts on the caller's dispatcher. It then always runs
 * ThemePromptsResultLambda on the main thread with either the service reply or a fallback, and
 * returns that response.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.services.AiBuddhaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun themePromptsRequest(): AiBuddhaResponse<*> {
    ServiceProvider.init()
    return try {
        val response = ServiceProvider.getApiServices().themePrompts()
        Log.d("TAG_RETROFIT", "response: $response")
        response
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        // Exceptions become a code -1000 response with the exception message, so the result
        // handler still runs.
        AiBuddhaResponse<Any>(-1000, e.message)
    }.also { response -> withContext(Dispatchers.Main) { ThemePromptsResultLambda(response).run() } }
}
