package session

/** The chat session's code, under the package the chat screen names. */
typealias SessionCode = chatmessage.SessionCode
