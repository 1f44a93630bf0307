/*
 * Carries a chat streaming request body with optional session, theme and user identifiers and a
 * message list, plus a constructor for a single user turn.
 */
package com.alterix.ai.data.network.stream.request

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StreamRequest(
    val sessionCode: String? = null,
    val themeCode: String? = null,
    val userId: String? = null,
    val messages: MutableList<Message>? = null,

    ) {
  /**
   * Builds a one-message request where a null or zero-length sessionCode becomes null, and
   * messages holds one Message with role "user".
   */
  constructor(
      userSingleMessage: String,
      sessionCode: String? = null,
      themeCode: String? = null,
      userId: String? = null,
  ) : this(
      if (TextUtils.isEmpty(sessionCode)) null else sessionCode,
      themeCode,
      userId,
      arrayListOf(Message("user", userSingleMessage)),
  )

  companion object

  /**
   * Gson writes these fields under the keys "role" and "content".
   */
  @Keep data class Message(@SerializedName("role") val role: String? = null, @SerializedName("content") val content: String? = null)
}
