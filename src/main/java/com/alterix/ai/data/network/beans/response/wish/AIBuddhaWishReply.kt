/*
 * Gson model of a wish reply record with reply text, creation time, its own log id and a nested
 * AIBuddhaRegisterMonkInfo; every field is nullable and defaults to null.
 */
package com.alterix.ai.data.network.beans.response.wish

import com.alterix.ai.data.network.beans.response.user.AIBuddhaRegisterMonkInfo
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AIBuddhaWishReply(
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("replyContent")
    var replyContent: String? = null,
    @SerializedName("wishReplyLogId")
    var wishReplyLogId: String? = null,
    @SerializedName("monkInfo")
    var monkInfo: AIBuddhaRegisterMonkInfo? = null
):Serializable
