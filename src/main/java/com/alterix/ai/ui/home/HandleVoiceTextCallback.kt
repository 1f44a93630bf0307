package com.alterix.ai.ui.home

import chatitem.ChatItem
import chatmessage.MessageContent
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import com.alterix.ai.data.network.stream.StreamReplies

/**
 * Like CheckMonkWelcomeTextCallback, but ready() guards only the text refresh, and there is no tip
 * refresh. Only speaker state, session code and history change; the history is saved while the
 * fragment has its activity, with its view or without.
 */
class HandleVoiceTextCallback(
    private val homeFragment: HomeFragment,
    private val request: StreamRequest
) : (StreamingTrack) -> Unit {

    override fun invoke(streamingTrack: StreamingTrack) {
        // status 3: the stream has finished
        if(streamingTrack.status == 3) {
            homeFragment.textToVoiceSpeaker?.stopped = true
            val sessionCode = StreamReplies.finalText(streamingTrack)
            ChatHistoryManager.sessionCode = sessionCode
            // History is saved even when errorCode is not 200.
            if (streamingTrack.errorCode != 200 && homeFragment.ready()) {
                homeFragment.checkMonkWelcomeText()
            }
            ChatHistoryManager.saveHistoryMessage(
                homeFragment.activity ?: return,
                request,
                ChatItem(MessageContent(5, sessionCode, System.currentTimeMillis()))
            )
        }
    }
}
