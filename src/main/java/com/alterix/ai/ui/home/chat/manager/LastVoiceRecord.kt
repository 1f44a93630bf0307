/*
 * Serializable pair of a voice recording's optional file path and its length text.
 */
package com.alterix.ai.ui.home.chat.manager

import java.io.Serializable

class LastVoiceRecord {
    data class VoiceInfo(
        val filePath: String?,
        val fileVoiceTimeLength: String
    ) : Serializable
}
