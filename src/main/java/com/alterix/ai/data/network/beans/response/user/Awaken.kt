/*
 * Immutable Gson model of an awaken entry's text, like count and log id, nested in
 * AIBuddhaDailyAwaken; missing keys fall back to empty strings.
 */
package com.alterix.ai.data.network.beans.response.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class Awaken(@SerializedName("content")
                  val content: String = "",
                  @SerializedName("likeNum")
                  val likeNum: String = "",
                  @SerializedName("logId")
                  val logId: String = ""):Serializable
