package com.alterix.ai.ui.home.chat

import app.tts.TtsManager
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import listener.SpeechListener

/** The home screen's view model, which the chat shares, under the name the chat managers give it. */
typealias ChatViewModel = HomeChatViewModel

/** TtsManager's static removeListener, called on its instance as the chat screen does. */
internal fun TtsManager.removeListener(listener: SpeechListener?) = TtsManager.removeListener(listener)
