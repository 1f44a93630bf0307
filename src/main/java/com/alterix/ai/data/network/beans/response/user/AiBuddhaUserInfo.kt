package com.alterix.ai.data.network.beans.response.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The activated user; its JSON is kept in prefs.
 */
data class AiBuddhaUserInfo(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null
) : Serializable
