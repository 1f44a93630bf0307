package chatmessage

/**
 * An answer in the chat, stored as JSON in the message table; content grows while the answer
 * streams in.
 */
data class MessageContent(var state: Int, var content: String, val timestamp: Long) {
    /** content under the name the chat's stream listener writes it by. */
    var text: String
        get() = content
        set(value) {
            content = value
        }
}
