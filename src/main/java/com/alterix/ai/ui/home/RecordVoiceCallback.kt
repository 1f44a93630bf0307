/*
 * Handles the text recognised from a voice recording. Empty text puts the blank-recording tip into
 * ChatHistoryManager.sessionCode and runs checkMonkWelcomeText. Other text is shown as the right
 * tip, saved to history as a voice item and sent as a stream request. HandleVoiceTextCallback
 * handles that request's completion, and the returned call is kept in welcomeRequestCall.
 */
package com.alterix.ai.ui.home

import android.text.TextUtils
import android.util.Log
import holder.VoiceChatItem
import chatmessage.VoiceMessage
import com.alterix.ai.R
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.response.theme.SceneTheme
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import com.alterix.ai.SceneThemes
import java.util.UUID

class RecordVoiceCallback(private val homeFragment: HomeFragment) : (String) -> Unit {

    override fun invoke(voiceText: String) {
        if (TextUtils.isEmpty(voiceText)) {
            val sessionCode = homeFragment.getString(R.string.voice_record_blank_tip)
            ChatHistoryManager.sessionCode = sessionCode
            homeFragment.checkMonkWelcomeText()
        } else {
            Log.d("TAG_HOME_PAGE_DA", "handleVoiceText = $voiceText")
            homeFragment.showRightTip(voiceText)
            val currentTimeMillis = System.currentTimeMillis()
            val voiceMessage = VoiceMessage(voiceText, currentTimeMillis)
            val chatItem = VoiceChatItem(voiceMessage)
            val currentScene: SceneTheme? =
                SceneThemes.specialSceneTheme("normalTalk")
            // The fix_session_code preference is created once as a random UUID and then reused, so
            // every later voice request carries the same code.
            var sessionCode = ServiceProvider.getPrefsStore().getString("fix_session_code", "") ?: ""
            if (TextUtils.isEmpty(sessionCode)) {
                sessionCode = UUID.randomUUID().toString()
                if (!TextUtils.isEmpty(sessionCode)) {
                    ServiceProvider.getPrefsStore().putString(
                        "fix_session_code", sessionCode
                    )
                }
            }
            // A missing normalTalk scene leaves the theme code null in the request.
            val streamRequest = StreamRequest(
                voiceMessage.content,
                sessionCode, currentScene?.thCode, StreamClient.getUserId()
            )
            ChatHistoryManager.saveHistoryMessage(
                homeFragment.requireActivity(),
                streamRequest,
                chatItem
            )
            // Cleared before the request; HandleVoiceTextCallback sets stopped back to true once
            // the stream finishes.
            homeFragment.textToVoiceSpeaker?.stopped = false
            homeFragment.welcomeRequestCall =
                homeFragment.mViewModel.requestStream(streamRequest, HandleVoiceTextCallback(homeFragment, streamRequest))
        }
    }
}
