/*
 * Handles a scene reply: unless pumpWelcome is true, it runs checkMonkWelcomeText, then saves
 * replyText to history for the request and refreshes the tip. There is no ready() check, and the
 * right tip shows ChatHistoryManager.sessionCode, not replyText.
 */
package com.alterix.ai.ui.home

import chatitem.ChatItem
import chatmessage.MessageContent
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager

class SceneContainerCallback(private val homeFragment: HomeFragment) : (String, StreamRequest, Boolean) -> Unit {

    override fun invoke(replyText: String, request: StreamRequest, pumpWelcome: Boolean) {
        if (!pumpWelcome) {
            homeFragment.checkMonkWelcomeText()
        }
        ChatHistoryManager.saveHistoryMessage(
            homeFragment.requireActivity(),
            request,
            ChatItem(MessageContent(5, replyText, System.currentTimeMillis()))
        )
        homeFragment.calculateTopTipLines()
        homeFragment.showRightTip(ChatHistoryManager.sessionCode)
    }
}
