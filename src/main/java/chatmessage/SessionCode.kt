package chatmessage

/**
 * The chat session whose history is loaded.
 */
data class SessionCode(val code: String?)
