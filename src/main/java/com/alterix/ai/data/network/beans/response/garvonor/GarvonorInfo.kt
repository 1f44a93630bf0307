package com.alterix.ai.data.network.beans.response.garvonor

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 抽奖，回答内容
 */
data class GarvonorInfo(
        @SerializedName("content")
        var content: String?=null,

        @SerializedName("gotTime")
        var gotTime: String?=null,

        @SerializedName("logId")
        var logId: String?=null,

        @SerializedName("luckyType")
        var luckyType: Int=0,

        @SerializedName("userId")
        var userId: String?=null
) : Serializable
