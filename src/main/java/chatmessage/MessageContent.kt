package chatmessage

/**
 * An answer in the chat, stored as JSON in the message table; content grows while the answer
 * streams in.
 */
data class MessageContent(val state: Int, var content: String, val timestamp: Long)
