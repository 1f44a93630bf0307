package com.alterix.ai.ui.home.chat.manager

import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.databinding.FragmentChatBinding
import com.alterix.ai.ui.home.chat.ChatViewModel
import com.alterix.ai.ui.home.chat.adapter.ChatAdapter
import holder.ChatItem
import app.ui.list.AdapterItem
import kotlinx.coroutines.b0_2

/**
 * Connects streaming reply events to the chat list and persists finished replies.
 */
class ChatMsgHandler(
    private val activity: FragmentActivity,
    private val binding: FragmentChatBinding,
    private val viewModel: ChatViewModel
) {
    /**
     * Resolved on every access, so it follows whichever adapter is currently attached; anything
     * other than a ChatAdapter throws.
     */
    private val adapter: ChatAdapter
        get() = (binding.recyclerView as RecyclerView).adapter as ChatAdapter

    fun updateAtBottom() {
        (binding.recyclerView as RecyclerView).scrollToPosition(adapter.itemCount - 1)
    }

    inner class ScenePromptsSetter : () -> Unit {
        override fun invoke() {
            viewModel.scenePromptsSent.value = true
        }
    }

    inner class ScreenScrollRange : () -> Int {
        override fun invoke(): Int {
            return (binding.contentFrame as FrameLayout).height
        }
    }

    inner class StackFromEndSetter : (Boolean?) -> Unit {
        override fun invoke(stack: Boolean?) {
            ((binding.recyclerView as RecyclerView).layoutManager as? LinearLayoutManager)?.let {
                // A null argument counts as false.
                it.stackFromEnd = stack == true
            }
        }
    }

    inner class ReceiverStreamListener(
        private val streamingTrackData: StreamingTrack, private val receiverItem: ChatItem,
        private val request: StreamRequest,
        private val replayed: () -> Unit
    ) : (StreamingTrack) -> Unit {
        override fun invoke(streamingTrack: StreamingTrack) {
            // Each listener belongs to one track, so events from other tracks are ignored even
            // when several listeners are registered.
            if (streamingTrackData != streamingTrack) return

            // Only statuses 1, 2 and 3 change the item; any other value leaves it untouched.
            when (streamingTrack.status) {
                1 -> {
                    receiverItem.content.state = 1
                    receiverItem.content.text = streamingTrack.fullText
                    adapter.updateItem(receiverItem, ReceiverStreamingComparator)
                    (binding.recyclerView as RecyclerView).smoothScrollToPosition(adapter.itemCount - 1)
                }
                2 -> {
                    receiverItem.content.state = 2
                    receiverItem.content.text = streamingTrack.fullText
                    adapter.updateItem(receiverItem, ReceiverFailedComparator)
                    updateAtBottom()
                }
                3 -> {
                    receiverItem.content.state = 5
                    // The shown text comes from the track object, not from fullText.
                    receiverItem.content.text = b0_2.c(streamingTrack)
                    adapter.updateItem(receiverItem, ReceiverCompletedComparator)

                    ChatHistoryManager.sessionCode = streamingTrack.fullText

                    // Saving and the replayed callback happen only at status 3, so partial or
                    // failed replies are never written to history.
                    ChatHistoryManager.saveHistoryMessage(activity, request, receiverItem)
                    replayed.invoke()
                    Log.d("logChatStream", "request-finish request bufferCallback")
                }
            }
        }
    }

    /**
     * Every comparator matches on itemId alone; changed content never makes two items differ.
     */
    object ReceiverIdComparator : (AdapterItem, AdapterItem) -> Boolean {
        override fun invoke(oldData: AdapterItem, newData: AdapterItem): Boolean {
            return oldData.itemId == newData.itemId
        }
    }

    object ReceiverStreamingComparator : (AdapterItem, AdapterItem) -> Boolean {
        override fun invoke(oldData: AdapterItem, newData: AdapterItem): Boolean {
            return oldData.itemId == newData.itemId
        }
    }

    object ReceiverFailedComparator : (AdapterItem, AdapterItem) -> Boolean {
        override fun invoke(oldData: AdapterItem, newData: AdapterItem): Boolean {
            return oldData.itemId == newData.itemId
        }
    }

    object ReceiverCompletedComparator : (AdapterItem, AdapterItem) -> Boolean {
        override fun invoke(oldData: AdapterItem, newData: AdapterItem): Boolean {
            return oldData.itemId == newData.itemId
        }
    }

    object SenderIdComparator : (AdapterItem, AdapterItem) -> Boolean {
        override fun invoke(oldData: AdapterItem, newData: AdapterItem): Boolean {
            return oldData.itemId == newData.itemId
        }
    }

    object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }
}
