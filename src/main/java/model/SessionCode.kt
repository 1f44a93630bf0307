package model

/** The chat session's code, under the package the history manager names. */
typealias SessionCode = chatmessage.SessionCode
