package chatitem

import app.ui.list.AdapterItem
import chatmessage.MessageContent

/**
 * An answer row of the chat list (receiver side).
 */
class ChatItem(val message: MessageContent) : AdapterItem() {
    /** message under the name the chat's stream listener and speaker read it by. */
    val content: MessageContent
        get() = message

    override fun itemId(): Long = message.timestamp

    override fun viewType(): Int = 2
}
