package com.alterix.ai.data.network.beans.response.theme

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A theme chip on Home: its prompt is sent in the chat stream under its thCode.
 */
data class AIBuddhaThemePrompts(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("prompt")
    val prompt: String = "",
    @SerializedName("scePrompt")
    val scePrompt: String = "",
    @SerializedName("thCode")
    val thCode: String = ""
) : Serializable
