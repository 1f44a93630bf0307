package holder

import app.ui.list.AdapterItem
import chatmessage.VoiceMessage

/**
 * A row of the chat list with what the user said (sender side).
 */
class VoiceChatItem(val message: VoiceMessage) : AdapterItem() {
    /** message under the name the chat history stores it by. */
    val voiceMessage: VoiceMessage
        get() = message

    override fun itemId(): Long = message.timestamp

    override fun viewType(): Int = 1
}
