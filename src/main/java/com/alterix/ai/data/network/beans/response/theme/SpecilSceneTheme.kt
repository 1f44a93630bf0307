/*
 * Gson reads one JSON object into this holder, which gives one nullable SceneTheme per scene under
 * its serialized key. A scene missing from the JSON stays null, so callers must check before using
 * its prompts.
 */
package com.alterix.ai.data.network.beans.response.theme

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SpecilSceneTheme(

    /**
     * 解读签文主题
     */
    @SerializedName("explainGarvonor")
    var explainGarvonor: SceneTheme?=null,

    /**
     * 闲聊场景主题
     */
    @SerializedName("idleSummary")
    var idleSummary: SceneTheme?=null,

    /**
     * 祈求量身切分主题
     */
    @SerializedName("wishAnalys")
    var wishAnalys: SceneTheme?=null,

    /**
     * 免费模式主题
     */
    @SerializedName("normalTalk")
    var normalTalk: SceneTheme?=null,

    /**
     * 打招呼主题
     */
    @SerializedName("startWelcome")
    var startWelcome: SceneTheme?=null,



) : Serializable
