package com.alterix.ai.data.network.stream

import com.alterix.ai.StringRes
import com.alterix.ai.base.utils.MainThreadUtils

/**
 * The text a finished chat stream leaves.
 */
object StreamReplies {

    /**
     * The whole answer when the stream ended well (errorCode 200); otherwise the error the server
     * gave, or the network error tip when it gave none.
     */
    @JvmStatic
    fun finalText(track: StreamingTrack): String {
        if (track.errorCode == 200) {
            return track.fullText ?: ""
        }
        val message: String? = track.errorMessage
        return if (message.isNullOrEmpty()) MainThreadUtils.getContext().getString(StringRes.network_error_chat_tip) else message
    }
}
