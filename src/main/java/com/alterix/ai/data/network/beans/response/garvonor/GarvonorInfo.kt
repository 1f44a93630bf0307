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

/**
 * The name of a draw's lucky type (1 is the best); "" for any other value.
 */
fun getGarvonorLuckyName(luckyType: Int?): String = when (luckyType) {
    1 -> "上上签"
    2 -> "上签"
    3 -> "中签"
    4 -> "下签"
    else -> ""
}
