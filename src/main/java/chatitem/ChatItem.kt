package chatitem

import app.ui.list.AdapterItem
import chatmessage.MessageContent

/**
 * An answer row of the chat list (receiver side).
 */
class ChatItem(val message: MessageContent) : AdapterItem() {
    override fun itemId(): Long = message.timestamp

    override fun viewType(): Int = 2
}
