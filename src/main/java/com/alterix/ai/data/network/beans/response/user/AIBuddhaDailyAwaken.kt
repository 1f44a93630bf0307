/*
 * Gson model of a day's awaken entry, its owner and a like flag that isCollected turns into a
 * Boolean.
 */
package com.alterix.ai.data.network.beans.response.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class AIBuddhaDailyAwaken(@SerializedName("day")
                               var day: String? = null,
                               @SerializedName("hadLike")
                               var hadLike: Int? = null,
                               @SerializedName("userId")
                               var userId: String? = null,
                               @SerializedName("awaken")
                               var awaken: Awaken?=null) : Serializable {
    /**
     * True only when hadLike is exactly 1; null, 0 or any other value reads as not collected.
     */
    fun isCollected():Boolean{
        return hadLike==1
    }
}
