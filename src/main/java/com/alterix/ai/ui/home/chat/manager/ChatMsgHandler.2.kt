package com.alterix.ai.ui.home.chat.manager

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import chatitem.ChatItem
import chatitem.VoiceChatItem
import chatmessage.MessageContent
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.response.theme.SceneTheme
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.chat.ChatContext
import com.alterix.ai.ui.home.chat.adapter.RecyclerViewAdapter
import com.alterix.ai.ui.home.chat.adapter.RecyclerViewData
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import databinding.ChatLayoutBinding
import okhttp3.Call
import scene.ChatMessage
import java.util.UUID

class ChatMsgHandler(
    val activity: FragmentActivity,
    val binding: ChatLayoutBinding,
    val viewModel: HomeChatViewModel,
    val chatPage: ChatContext?
) {

    val atBottom = MutableLiveData(false)
    var call: Call? = null
    private var adapter: RecyclerViewAdapter<RecyclerViewData>? = null
    private val screenScrollRange: Int by lazy {
        activity.resources.displayMetrics.heightPixels
    }
    val actionHandler = MessageActionHandler(this)

    init {
        Transformations.distinctUntilChanged(atBottom).observe(activity) { }
    }

    fun getAdapter(): RecyclerViewAdapter<RecyclerViewData> {
        if (adapter == null) {
            adapter = RecyclerViewAdapter(actionHandler)
            binding.chatRecyclerView.layoutManager = LinearLayoutManager(activity)
            // No item animator, because the reply item is replaced on every streamed chunk.
            binding.chatRecyclerView.itemAnimator = null
            binding.chatRecyclerView.adapter = adapter
        }
        return adapter as RecyclerViewAdapter<RecyclerViewData>
    }

    fun updateAtBottom(): Boolean {
        Log.d("logChatStream", "bottom ${binding.chatRecyclerView.bottom}, range=$screenScrollRange")
        // At bottom means the list's bottom edge is at or below the screen height in pixels, e.g.
        // bottom 2400 on a 2400-pixel screen counts. postValue lets this run off the main thread.
        val b2b = binding.chatRecyclerView.bottom >= screenScrollRange
        atBottom.postValue(b2b)
        return b2b
    }

    fun sendUserMessage(item: VoiceChatItem) {
        // 添加用户聊天信息
        getAdapter().replaceOrAddItem(item) { }
        var candidate: SceneTheme? = com.bumptech.glide.c_2.U("normalTalk")
        val message = item.message
        val inputMessage = message.content
        // Reuse the stored session code, or create a UUID and store it, so the user message, the
        // reply and saved history share one session.
        var currentSession = ServiceProvider.getPrefsStore().getString("fix_session_code", "")
        if (TextUtils.isEmpty(currentSession)) {
            currentSession = UUID.randomUUID().toString()
            if (!TextUtils.isEmpty(currentSession)) {
                ServiceProvider.getPrefsStore().putString("fix_session_code", currentSession)
            }
        }
        val req = StreamRequest(inputMessage, currentSession, candidate?.thCode, StreamClient.getUserId())
        // The user message is saved at once, while the reply is saved only when its stream
        // finishes.
        ChatHistoryManager.saveHistoryMessage(activity, req, item)
        updateAtBottom()
        // The last index is never -1 here, since the user item was just added.
        binding.chatRecyclerView.smoothScrollToPosition(getAdapter().itemCount - 1)
        candidate = com.bumptech.glide.c_2.U("normalTalk")
        sendReceiverMessage(message.content, candidate?.thCode.orEmpty()) { }
    }

    fun sendReceiverMessage(question: String, code: String?, callback: () -> Unit) {
        //  大模型返回信息
        val currentTime: Long = System.currentTimeMillis()
        // An empty reply is shown at once and filled in as chunks arrive.
        val response = MessageContent(1, "", currentTime)
        val chatItem = ChatItem(response)
        getAdapter().replaceOrAddItem(chatItem) { }
        var currentSession = ServiceProvider.getPrefsStore().getString("fix_session_code", "")
        if (TextUtils.isEmpty(currentSession)) {
            currentSession = UUID.randomUUID().toString()
            if (!TextUtils.isEmpty(currentSession)) {
                ServiceProvider.getPrefsStore().putString("fix_session_code", currentSession)
            }
        }
        val body = StreamRequest(question, currentSession, code, StreamClient.getUserId())
        val track = StreamingTrack(1)
        // Kept so the running request can be cancelled.
        call = viewModel.requestStream(body) { text, finished ->
            chatItem.message.content = track.append(text)
            getAdapter().replaceOrAddItem(chatItem) { }
            updateAtBottom()
            // Only a finished reply is saved and reported to callback. A stream that never
            // finishes leaves both undone.
            if (finished) {
                ChatHistoryManager.saveHistoryMessage(activity, body, chatItem)
                callback()
            }
        }
    }

    fun sendScenePrompts(data: ChatMessage) {
        // Sending stays off until the reply finishes. postValue re-enables it from whatever thread
        // runs the callback.
        viewModel.canSend.value = false
        data.prompts.let {
            sendReceiverMessage(
                it.let {
                    it.prompt
                },
                it.let { it.thCode }
            ) { viewModel.canSend.postValue(true) }
        }
    }
}
