/*
 * Generic Gson envelope for service replies, holding a reason, a data payload, a Result flag and
 * an error code under two differently-cased keys; isSuccess, isErrorForWishTree and
 * resolvedErrorCode read these.
 */
package com.alterix.ai.data.network.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AiBuddhaResponse<T>(
    @SerializedName("errCode")
    val errorCode: Int? = 0,
    @SerializedName("reason")
    val reason: String? = "",
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("Result")
    val result: Int? = -1,
    @SerializedName("ErrCode")
    val wishErrorCode: Int? = 0

) {
    /**
     * 许愿树错误码为 9004；
     * 后端可能用 `errCode` 或 `ErrCode` 承载，均以数值判断。
     */
    fun isErrorForWishTree(): Boolean {
        if (wishErrorCode == 9004) return true
        if (errorCode == 9004) return true
        return false
    }
    /**
     *  返回实际的错误码
     */
    fun resolvedErrorCode(): Int {
        // A non-zero errCode wins; otherwise ErrCode is returned, or 0 when it is null. For
        // example, errCode 0 with ErrCode 9004 gives 9004.
        return if ((errorCode ?: 0).toInt() != 0) {
            errorCode!!.toInt()
        } else {
            wishErrorCode ?: 0
        }
    }
    fun isSuccess(): Boolean {
        // Only a Result of exactly 1 counts as success, so the default -1 or a missing Result
        // yields false.
        return result != null && result == 1
    }
}
