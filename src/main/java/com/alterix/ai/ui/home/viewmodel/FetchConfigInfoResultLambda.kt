/*
 * Applies a fetched config response. When its data is an AIBuddhaConfig, it saves the config,
 * reads the speech key and region back through BuddhaAppUtils and, if both are present,
 * initialises TtsManager with the Microsoft engine. Any other response is only logged.
 */
package com.alterix.ai.ui.home.viewmodel

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.ai.ttsservice.TtsType
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.network.beans.response.user.AIBuddhaConfig
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import com.google.gson.Gson
import app.tts.TtsManager

class FetchConfigInfoResultLambda(
    private val response: AiBuddhaResponse<*>?,
) {
    fun run() {
        Log.i("logGeniusConfig", "result:" + Gson().toJson(response))
        // The data must be null or an AIBuddhaConfig. A null response or null data gives null and
        // takes the failure branch, while data of another non-null type throws ClassCastException.
        val aiBuddhaConfig = response?.data as AIBuddhaConfig?
        if (aiBuddhaConfig != null) {
            Log.i("logGeniusConfig", "fetch config success " + Gson().toJson(aiBuddhaConfig))
            BuddhaAppUtils.saveAppConfig(aiBuddhaConfig)
            aiBuddhaConfig.let {
                val bundle = Bundle()
                // Key and region are read only after saveAppConfig has run. If either one is null
                // or empty, TTS setup is skipped entirely.
                val key = BuddhaAppUtils.getSpeechSubscriptionKey()
                val region = BuddhaAppUtils.getSpeechRegion()
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(region)) {
                    bundle.putString("MircoSoftSpeechSubscriptionKey", key)
                    bundle.putString("MircoSoftSpeechRegion", region)
                    TtsManager.init(MainThreadUtils.getContext(), TtsType.Microsoft, bundle)
                    // Logging is switched off on the instance right after init. The ?. skips this
                    // when the logger is null.
                    TtsManager.instance.logger?.enabled = false
                }
            }
        } else {
            Log.d("logGeniusConfig", "end fetch config info failed " + Gson().toJson(response))
        }
    }
}
