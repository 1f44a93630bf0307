package com.alterix.ai.data.network.beans.response.theme

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 场景_模式主题
 */
@Keep
data class SceneTheme(

    @SerializedName("name")
    val name: String = "",


    @SerializedName("prompt")
    val prompt: String = "",


    @SerializedName("scePrompt")
    val scePrompt: String = "",


    @SerializedName("thCode")
    val thCode: String = "",


) : Serializable
