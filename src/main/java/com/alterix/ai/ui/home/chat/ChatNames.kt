package com.alterix.ai.ui.home.chat

import app.tts.TtsManager
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import listener.SpeechListener

/** The home screen's view model, which the chat shares, under the name the chat managers give it. */
typealias ChatViewModel = HomeChatViewModel

/** TtsManager's static removeListener, called on its instance as the chat screen does. */
internal fun TtsManager.removeListener(listener: SpeechListener?) = TtsManager.removeListener(listener)

/** The message handler's binding, which the handler keeps private. */
internal val com.alterix.ai.ui.home.chat.manager.ChatMsgHandler.binding: databinding.FragmentBuddhaChatBinding
    get() = chatBinding
