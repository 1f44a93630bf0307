/*
 * Gson model of one wish: its text, background image URL, creation time, type code and ids, plus a
 * nested AIBuddhaRegisterMonkInfo; every field is nullable and defaults to null.
 */
package com.alterix.ai.data.network.beans.response.wish

import com.alterix.ai.data.network.beans.response.user.AIBuddhaRegisterMonkInfo
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AIBuddhaWish(
    @SerializedName("backgroundUrl")
    var backgroundUrl: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("wishLogId")
    var wishLogId: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("monkInfo")
    var monkInfo: AIBuddhaRegisterMonkInfo? = null
):Serializable
