package com.alterix.ai.data.network.beans.response.theme

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A theme a garvonor draw can be asked for.
 */
data class AIBuddhaGarvonorTheme(
    @SerializedName("themeCode")
    var themeCode: String? = null,
    @SerializedName("themeName")
    var themeName: String? = null
) : Serializable
