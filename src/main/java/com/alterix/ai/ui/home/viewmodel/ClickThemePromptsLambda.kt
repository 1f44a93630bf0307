package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import kotlinx.coroutines.b0_2

internal class ClickThemePromptsLambda(
    private val saveReplyTextCallback: (String, StreamRequest, Boolean) -> Unit,
    private val request: StreamRequest,
    private val viewModel: HomeChatViewModel,
) : (StreamingTrack) -> Unit {
    override fun invoke(streamingTrack: StreamingTrack) {
        // Only a track with status 3 is handled: the session code is stored, the reply saved and
        // sending re-enabled.
        if (streamingTrack.status == 3) {
            val sessionCode = b0_2.c(streamingTrack)
            ChatHistoryManager.sessionCode = sessionCode
            // The flag is true only when errorCode is 200.
            saveReplyTextCallback.invoke(sessionCode, request, streamingTrack.errorCode == 200)
            viewModel.canSend.value = true
        }
    }
}
