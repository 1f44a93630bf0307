package com.alterix.ai.data.network.beans.response.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A temple the user can choose when creating the monk.
 */
data class AIBuddhaTempleInfo(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Serializable
