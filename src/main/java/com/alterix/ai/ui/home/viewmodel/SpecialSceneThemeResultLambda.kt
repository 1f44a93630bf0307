/*
 * Serialises the special scene theme data to JSON and stores it in the prefs store under
 * SP_KEY_SPECIAL_SCENE_THEME.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson

class SpecialSceneThemeResultLambda(
    private val response: AiBuddhaResponse<*>,
) {
    fun run() {
        val dataString = response.data?.let { data ->
            try {
                Gson().toJson(data)
            } catch (e: Exception) {
                ""
            }
        } ?: ""
        Log.i("logPrompts", "special:$dataString")
        // Null data or a Gson failure gives an empty string, and an empty object serialises to {}.
        // Neither case writes, so the earlier stored value stays.
        if (dataString.isNotEmpty() && !dataString.contentEquals("{}")) {
            ServiceProvider.getPrefsStore().putString("SP_KEY_SPECIAL_SCENE_THEME", dataString)
        }
    }
}
