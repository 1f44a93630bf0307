package com.alterix.ai.data

import android.util.Log
import com.alterix.ai.data.network.services.AiBuddhaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [retrofitService] and passes its response to [retrofitRespond] on the main thread.
 *
 * @param retrofitService the request to run.
 * @param retrofitRespond receives the response, or a response with code -1000 and the
 * error message when the request threw.
 */
suspend inline fun <reified T : Any> RepositoryHolders.useRequest(
    crossinline retrofitService: suspend () -> AiBuddhaResponse<T>,
    crossinline retrofitRespond: (AiBuddhaResponse<T>) -> Unit,
) {
    // Touches the shared Retrofit client so it is set up before the request.
    aiBuddhaRetrofit
    // Any Exception becomes code -1000 with its message, which may be null, so callers get a
    // response instead of a throw.
    val response = try {
        retrofitService().also {
            Log.d("TAG_RETROFIT", "response: $it")
        }
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message}")
        AiBuddhaResponse<T>(-1000, e.message)
    }
    // The request runs on the caller's dispatcher; only the callback moves to the main thread.
    withContext(Dispatchers.Main) {
        retrofitRespond(response)
    }
}
