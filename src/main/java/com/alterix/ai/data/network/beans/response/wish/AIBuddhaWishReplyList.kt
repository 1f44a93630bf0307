/*
 * Serializable page of wish replies mapped by Gson: the JSON "list" array fills replyList, next to
 * page and pageSize, and any field whose key is missing stays null.
 */
package com.alterix.ai.data.network.beans.response.wish

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class AIBuddhaWishReplyList(

    @SerializedName(value = "list")
    var replyList: ArrayList<AIBuddhaWishReply>? = null,
    @SerializedName(value = "page")
    var page: Int? = null,
    @SerializedName(value = "pageSize")
    var pageSize: Int? = null,

    ) : Serializable
