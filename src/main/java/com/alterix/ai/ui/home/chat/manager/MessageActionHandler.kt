/*
 * Turns a numeric action id and an adapter item into a chat operation, reaching the fragment
 * through the chat page that the handler holds; text items take all three ids, while voice items
 * take only the copy action.
 */
package com.alterix.ai.ui.home.chat.manager

import android.content.ClipboardManager
import android.content.Context
import chatitem.ChatItem
import holder.VoiceChatItem
import app.ui.list.AdapterItem

class MessageActionHandler(val handler: ChatMsgHandler) {
    /**
     * @param id 1 forwards the position to the chat view, 2 copies the message text, 3 cancels the running reply
     */
    fun performAction(id: Int, position: Int, item: AdapterItem) {
        // Without an attached chat page there is no fragment to act on, so every action is
        // silently dropped.
        val ctx = handler.chatPage ?: return
        handler.getAdapter()
        val fragment = ctx.chatFragment
        when (item) {
            is ChatItem -> {
                when (id) {
                    1 -> {
                        fragment.chatView?.toggleThePlaying(position)
                    }

                    2 -> {
                        item.message.content.apply {
                            val message = fragment.requireContext()
                            (message.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(this)
                        }
                    }

                    3 -> {
                        // The reply is cancelled only while the view model reports a retry in
                        // progress; a null value counts as not retrying.
                        if (fragment.mViewModel.isRetrying.value == true) {
                            fragment.chatManager?.call?.cancel()
                        }
                    }
                }
            }

            is VoiceChatItem -> {
                // Voice items support copying alone; ids 1 and 3 do nothing here.
                if (id == 2) {
                    item.message.content.apply {
                        val context = fragment.requireContext()
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(
                            this
                        )
                    }
                }
            }
        }
    }
}
