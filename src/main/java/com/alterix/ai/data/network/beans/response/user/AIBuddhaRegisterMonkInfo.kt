package com.alterix.ai.data.network.beans.response.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The monk a user registered: its JSON is kept in prefs, and wishes and replies carry it.
 */
data class AIBuddhaRegisterMonkInfo(
    @SerializedName("gender")
    var gender: Int? = null,
    @SerializedName("monkName")
    var monkName: String? = null,
    @SerializedName("portraitUrl")
    var portraitUrl: String? = null,
    @SerializedName("templeCode")
    var templeCode: String? = null,
    @SerializedName("userId")
    var userId: String? = null
) : Serializable
