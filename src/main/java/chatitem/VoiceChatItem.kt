package chatitem

import app.ui.list.AdapterItem
import chatmessage.VoiceMessage

/**
 * A row of the chat list with what the user said (sender side).
 */
class VoiceChatItem(val message: VoiceMessage) : AdapterItem() {
    override fun itemId(): Long = message.timestamp

    override fun viewType(): Int = 1
}
