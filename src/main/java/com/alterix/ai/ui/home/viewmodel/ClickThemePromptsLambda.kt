/*
 * Handles updates from a chat stream. It acts only when a track's status is 3: it takes the final
 * text from the track, stores it as the chat history session code, passes it to the save callback
 * and allows sending again.
 */
package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import com.alterix.ai.data.network.stream.StreamReplies

internal class ClickThemePromptsLambda(
    private val saveReplyTextCallback: (String, StreamRequest, Boolean) -> Unit,
    private val request: StreamRequest,
    private val viewModel: HomeChatViewModel,
) : (StreamingTrack) -> Unit {
    override fun invoke(streamingTrack: StreamingTrack) {
        if (streamingTrack.status == 3) {
            val sessionCode = StreamReplies.finalText(streamingTrack)
            ChatHistoryManager.sessionCode = sessionCode
            // The flag is true only when errorCode is exactly 200. Any other code passes false,
            // including other 2xx values.
            saveReplyTextCallback.invoke(sessionCode, request, streamingTrack.errorCode == 200)
            viewModel.canSend.value = true
        }
    }
}
