/*
 * Completion handler for a stream request that acts only on the finished track and only while the
 * fragment is ready. It stops the speaker and stores the stream's final text in
 * ChatHistoryManager.sessionCode. It then saves that text as a history item for the request, shows
 * it as the right tip and recalculates the tip lines.
 */
package com.alterix.ai.ui.home

import chatitem.ChatItem
import chatmessage.MessageContent
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import com.alterix.ai.data.network.stream.StreamReplies

class CheckMonkWelcomeTextCallback(
    private val homeFragment: HomeFragment,
    private val request: StreamRequest
) : (StreamingTrack) -> Unit {

    override fun invoke(streamingTrack: StreamingTrack) {
        // status 3: the stream has finished
        if (streamingTrack.status == 3) {
            if (!homeFragment.ready()) {
                return
            }
            homeFragment.textToVoiceSpeaker?.stopped = true
            val sessionCode = StreamReplies.finalText(streamingTrack)
            ChatHistoryManager.sessionCode = sessionCode
            // Any error code other than 200 also runs checkMonkWelcomeText before the history
            // save.
            if (streamingTrack.errorCode != 200) {
                homeFragment.checkMonkWelcomeText()
            }
            ChatHistoryManager.saveHistoryMessage(
                homeFragment.requireActivity(),
                request,
                ChatItem(MessageContent(5, sessionCode, System.currentTimeMillis()))
            )
            homeFragment.showRightTip(ChatHistoryManager.sessionCode)
            homeFragment.calculateTopTipLines()
        }
    }
}
