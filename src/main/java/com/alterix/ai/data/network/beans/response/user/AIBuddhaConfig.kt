/*
 * Gson-mapped speech settings, a region and subscription key, each defaulting to an empty string
 * when the JSON omits it.
 */
package com.alterix.ai.data.network.beans.response.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AIBuddhaConfig(
    @SerializedName("mircoSoftSpeechRegion")
    var mircoSoftSpeechRegion: String="",
    @SerializedName("mircoSoftSpeechSubscriptionKey")
    var mircoSoftSpeechSubscriptionKey: String=""): Serializable {
}
