/*
 * Serialises the theme prompts data to JSON and stores it in the prefs store under
 * SP_KEY_THEME_PROMPTS.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson

class ThemePromptsResultLambda(
    private val response: AiBuddhaResponse<*>,
) {
    fun run() {
        val dataString =
            response.data?.let { data -> try {
                Gson().toJson(data)
            } catch (e: Exception) {
                ""
            } } ?: ""
        Log.i("logPrompts", "theme:$dataString")
        // An empty list serialises to [], which skips the write, as do null data and a Gson
        // failure. The previously stored prompts then stay in place.
        if (dataString.isNotEmpty() && !dataString.contentEquals("[]")) {
            ServiceProvider.getPrefsStore().putString("SP_KEY_THEME_PROMPTS", dataString)
        }
    }
}
