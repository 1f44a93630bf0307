package chatmessage

/**
 * What the user said (or typed) in the chat, stored as JSON in the message table.
 */
data class VoiceMessage(val content: String, val timestamp: Long)
