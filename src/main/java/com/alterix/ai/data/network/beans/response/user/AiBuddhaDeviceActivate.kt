package com.alterix.ai.data.network.beans.response.user

import com.google.gson.annotations.SerializedName

/**
 * The user id the server gives this device; the JSON key is "userId".
 */
data class AiBuddhaDeviceActivate(
    @SerializedName("userId")
    var userId: String? = null
)
