/*
 * Serializable pair of a session key string and a session code string.
 */
package com.alterix.ai.ui.home.chat.manager

import java.io.Serializable

class MsgSessionManager {
    data class TalkSessionInfo(val sessionKey: String, val sessionCode: String) : Serializable
}
