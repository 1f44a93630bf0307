/*
 * Drives the chat RecyclerView: it shows the user's voice message and a reply placeholder, starts
 * a streamed request through the view model, and rewrites the placeholder as stream updates
 * arrive. sendUserMessage saves and shows the user item, then calls sendReceiverMessage. That
 * method attaches a ReceiverStreamListener which handles statuses 1, 2 and 3 and, on completion,
 * saves the reply through ChatHistoryManager and runs the caller's callback. Both send paths share
 * the session code stored under fix_session_code, creating a random UUID when it is empty.
 * getAdapter must run before the private adapter property is read, since that property casts
 * whatever adapter is attached.
 */
package com.alterix.ai.ui.home.chat.manager

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import app.ui.list.MultiTypeAdapter
import chatitem.ChatItem
import holder.VoiceChatItem
import chatmessage.MessageContent
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.response.theme.SceneTheme
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.ui.home.chat.ChatContext
import databinding.FragmentBuddhaChatBinding
import app.ui.list.AdapterItem
import com.alterix.ai.data.network.stream.StreamReplies
import model.ChatMessage
import okhttp3.Call
import java.util.UUID

class ChatMsgHandler(
    private val activity: FragmentActivity,
    val binding: FragmentBuddhaChatBinding,
    private val viewModel: HomeChatViewModel
) {
    var chatPage: ChatContext? = null

    constructor(activity: FragmentActivity, binding: FragmentBuddhaChatBinding, viewModel: HomeChatViewModel, chatPage: ChatContext?) : this(activity, binding, viewModel) {
        this.chatPage = chatPage
    }

    /**
     * Resolved on every access, so it follows whichever adapter is currently attached; anything
     * other than a MultiTypeAdapter throws.
     */
    @get:JvmName("attachedAdapter")
    private val adapter: MultiTypeAdapter
        get() = binding.recyclerView.adapter as MultiTypeAdapter

    fun updateAtBottom() {
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Sets canSend through value, so it must be invoked on the main thread.
     */
    inner class ScenePromptsSetter : () -> Unit {
        override fun invoke() {
            viewModel.canSend.value = true
        }
    }

    /**
     * Measures the container's current height at call time, unlike screenScrollRange, which uses
     * the display height.
     */
    inner class ScreenScrollRange : () -> Int {
        override fun invoke(): Int {
            return binding.recyclerViewContainer.height
        }
    }

    inner class StackFromEndSetter : (Boolean?) -> Unit {
        override fun invoke(stack: Boolean?) {
            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.let {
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
            // Updates from any other track are ignored, so each listener only rewrites the item it
            // was created for.
            if (streamingTrackData != streamingTrack) return

            when (streamingTrack.status) {
                // Status 1 is an in-progress update: state 1 with the accumulated text, then a
                // smooth scroll to the last row.
                1 -> {
                    receiverItem.content.state = 1
                    receiverItem.content.text = streamingTrack.fullText
                    adapter.updateItem(receiverItem, ReceiverStreamingComparator)
                    binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                }
                // Status 2 sets state 2, keeps whatever text arrived, and jumps to the bottom
                // without animation.
                2 -> {
                    receiverItem.content.state = 2
                    receiverItem.content.text = streamingTrack.fullText
                    adapter.updateItem(receiverItem, ReceiverFailedComparator)
                    updateAtBottom()
                }
                // Status 3 completes the reply with state 5 and the text from
                // StreamReplies.finalText; any other status changes nothing.
                3 -> {
                    receiverItem.content.state = 5
                    receiverItem.content.text = StreamReplies.finalText(streamingTrack)
                    adapter.updateItem(receiverItem, ReceiverCompletedComparator)

                    ChatHistoryManager.sessionCode = streamingTrack.fullText

                    // The reply is saved only at status 3, so in-progress or failed replies are
                    // never stored; replayed runs once the insert has been launched, not once it
                    // has finished.
                    ChatHistoryManager.saveHistoryMessage(activity, request, receiverItem)
                    replayed.invoke()
                    Log.d("logChatStream", "request-finish request bufferCallback")
                }
            }
        }
    }

    /**
     * This and each comparator below return true when both items share an itemId; they are passed
     * to replaceOrAddItem and updateItem.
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

    val atBottom = MutableLiveData(false)
    /**
     * Holds only the latest stream call, because each sendReceiverMessage overwrites it.
     */
    var call: Call? = null
    private var listAdapter: MultiTypeAdapter? = null
    /**
     * The display height in pixels, read once on first use.
     */
    private val screenScrollRange: Int by lazy {
        activity.resources.displayMetrics.heightPixels
    }
    val actionHandler = MessageActionHandler(this)

    init {
        atBottom.distinctUntilChanged().observe(activity) { }
    }

    /**
     * Sets up the adapter, a LinearLayoutManager and no item animator on the first call only;
     * later calls return the same adapter.
     */
    fun getAdapter(): MultiTypeAdapter {
        if (listAdapter == null) {
            listAdapter = MultiTypeAdapter(actionHandler)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.adapter = listAdapter
        }
        return listAdapter as MultiTypeAdapter
    }

    fun isAtBottom(): Boolean {
        Log.d("logChatStream", "bottom ${binding.recyclerView.bottom}, range=$screenScrollRange")
        // Compares the list's bottom edge, in parent coordinates, with the display height: on a
        // 2400 px display, a bottom of 2280 gives false and 2400 gives true.
        val isBottom = binding.recyclerView.bottom >= screenScrollRange
        // postValue allows calls off the main thread; observers receive the value later.
        atBottom.postValue(isBottom)
        return isBottom
    }

    fun sendUserMessage(item: VoiceChatItem) {
        // 添加用户聊天信息
        getAdapter().replaceOrAddItem(item, SenderIdComparator)
        // A null normalTalk theme leaves the theme code null in the request that is saved.
        var candidate: SceneTheme? = com.alterix.ai.SceneThemes.specialSceneTheme("normalTalk")
        val message = item.message
        val inputMessage = message.content
        // Reuses the stored session, or creates a UUID and stores it so the reply request and
        // later messages share the same session.
        var currentSession = ServiceProvider.getPrefsStore().getString("fix_session_code", "")
        if (TextUtils.isEmpty(currentSession)) {
            currentSession = UUID.randomUUID().toString()
            if (!TextUtils.isEmpty(currentSession)) {
                ServiceProvider.getPrefsStore().putString("fix_session_code", currentSession)
            }
        }
        // This request is used only to save the user item; sendReceiverMessage builds its own
        // request for the stream.
        val req = StreamRequest(inputMessage, currentSession, candidate?.thCode, StreamClient.getUserId())
        ChatHistoryManager.saveHistoryMessage(activity, req, item)
        isAtBottom()
        binding.recyclerView.smoothScrollToPosition(getAdapter().itemCount - 1)
        candidate = com.alterix.ai.SceneThemes.specialSceneTheme("normalTalk")
        // A null theme becomes an empty theme code here, and the no-op callback means nothing
        // extra runs on completion.
        sendReceiverMessage(message.content, candidate?.thCode.orEmpty()) { }
    }

    fun sendReceiverMessage(question: String, code: String?, callback: () -> Unit) {
        //  大模型返回信息
        val currentTime: Long = System.currentTimeMillis()
        // The placeholder reply is added before the request so that stream updates have a row to
        // rewrite.
        val response = MessageContent(1, "", currentTime)
        val chatItem = ChatItem(response)
        getAdapter().replaceOrAddItem(chatItem, ReceiverIdComparator)
        var currentSession = ServiceProvider.getPrefsStore().getString("fix_session_code", "")
        if (TextUtils.isEmpty(currentSession)) {
            currentSession = UUID.randomUUID().toString()
            if (!TextUtils.isEmpty(currentSession)) {
                ServiceProvider.getPrefsStore().putString("fix_session_code", currentSession)
            }
        }
        val body = StreamRequest(question, currentSession, code, StreamClient.getUserId())
        // Each reply gets its own StreamingTrack, which the listener compares to filter out
        // updates meant for other requests.
        val track = StreamingTrack(1)
        call = viewModel.requestStream(body, ReceiverStreamListener(track, chatItem, body, callback))
    }

    fun sendScenePrompts(data: ChatMessage) {
        // canSend stays false until the callback posts true, which happens only when the stream
        // reaches status 3.
        viewModel.canSend.value = false
        sendReceiverMessage(data.scene.prompt, data.scene.thCode) { viewModel.canSend.postValue(true) }
    }
}
