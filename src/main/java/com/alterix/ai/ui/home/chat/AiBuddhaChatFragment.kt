/*
 * Runs a chat screen. It builds the view binding by hand, fills the scene container with one item
 * per theme prompt, and wires the send and close buttons. It then reuses or creates a stored
 * session code, loads that session's history into the ChatMsgHandler adapter, and registers a
 * TalkPlaying listener with TtsManager. onCreateView must run before onViewCreated, because every
 * later step reads binding with a non-null assertion. chatManager must exist before the history
 * callback and TalkPlaying read its adapter, and onDestroyView undoes the listener registration
 * and clears the binding.
 */
package com.alterix.ai.ui.home.chat

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alterix.ai.R
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.ui.home.ClickHandler
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import com.alterix.ai.ui.home.chat.manager.ChatMsgHandler
import com.alterix.ai.ui.home.chat.view.TalkPlaying
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import com.alterix.ai.ui.view.scene.SceneContainerView
import com.alterix.ai.ui.view.scene.SceneItemView
import com.alterix.ai.SceneThemes
import com.alterix.ai.ViewBindings
import com.alterix.ai.databinding.ThreeViewBinding
import databinding.FragmentBuddhaChatBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import runnable.ActionRunnable
import model.ChatMessage
import chatmessage.SessionCode
import app.tts.TtsManager
import java.util.ArrayList
import java.util.UUID
import kotlin.jvm.internal.Ref

@Suppress("UsePropertyAccessSyntax")
class AiBuddhaChatFragment : Fragment(){
    lateinit var mViewModel: HomeChatViewModel
    @JvmField
    var binding: FragmentBuddhaChatBinding? = null
    var chatView: TalkPlaying? = null
    @JvmField
    var chatManager: ChatMsgHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so this fragment shares one HomeChatViewModel instance with
        // anything else in the same activity that requests it.
        mViewModel = ViewModelProvider(requireActivity()).get(HomeChatViewModel::class.java)

        /**
         * 事件流数据
         * */
        lifecycleScope.launch {
            // collectLatest cancels the previous block whenever a new value arrives; here the
            // block only logs the accumulated fullText, so this stream changes nothing on screen.
            mViewModel.events.collectLatest { data ->
                Log.d("logChatStream", "chatFragment **** collect state-buffer: ${data.fullText} ")
            }
        }

        mViewModel.canSend.observe(this) { enable ->
            if (!isAdded) return@observe
            binding!!.sceneContainer.updateClick(enable)
        }

        mViewModel.isRetrying.observe(this) { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_buddha_chat, container, false)
        // 逐个查找布局中的视图，缺失时抛出异常
        var missingId = R.id.iv_chat_close
        val ivChatClose = ViewBindings.findChildViewById(view, missingId) as ImageView?
        if (ivChatClose != null) {
            missingId = R.id.layout_home_bottom
            val layoutHomeBottom = ViewBindings.findChildViewById<View>(view, missingId)
            if (layoutHomeBottom != null) {
                // The bottom bar's children are searched inside layoutHomeBottom, not the root,
                // with a separate id tracker: the error names et_input_text when the input is
                // missing, or iv_send when only the send button is.
                var bottomMissingId = R.id.et_input_text
                val etInputText = ViewBindings.findChildViewById(layoutHomeBottom, bottomMissingId) as EditText?
                var ivSend: ImageView? = null
                if (etInputText != null) {
                    bottomMissingId = R.id.iv_send
                    ivSend = ViewBindings.findChildViewById(layoutHomeBottom, bottomMissingId) as ImageView?
                }
                if (etInputText == null || ivSend == null) {
                    throw NullPointerException("Missing required view with ID: " +
                            layoutHomeBottom.resources.getResourceName(bottomMissingId))
                }
                val bottomBinding = ThreeViewBinding(layoutHomeBottom as RelativeLayout, etInputText, ivSend, 11)
                missingId = R.id.ll_bottom
                val llBottom = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                if (llBottom != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.recyclerViewContainer
                        val recyclerViewContainer = ViewBindings.findChildViewById(view, missingId) as FrameLayout?
                        if (recyclerViewContainer != null) {
                            missingId = R.id.scene_container
                            val sceneContainer = ViewBindings.findChildViewById(view, missingId) as SceneContainerView?
                            if (sceneContainer != null) {
                                // Reached only when all the looked-up views were found; the root
                                // cast requires the layout's top element to be a ConstraintLayout.
                                binding = FragmentBuddhaChatBinding(
                                    view as ConstraintLayout, ivChatClose, bottomBinding,
                                    llBottom, recyclerView, recyclerViewContainer, sceneContainer, 4
                                )
                                return binding!!.getRoot()
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prompts = SceneThemes.themePrompts()
        val list: MutableList<ChatMessage> = ArrayList()
        for (prompt in prompts) {
            list.add(ChatMessage(
                R.drawable.home_scene_unclick_bg,
                R.drawable.home_scene_bg,
                prompt
            ))
        }
        // Each theme prompt becomes one item with the same unselected and selected background
        // pair, and setItems creates the child views that the loop below reads.
        binding!!.sceneContainer.setItems(list)
        val childCount = binding!!.sceneContainer.childCount
        // Listeners are attached after setItems so the children exist. Each listener keeps the
        // data its item had at this moment.
        for (i in 0..<childCount) {
            val sceneContainer = binding!!.sceneContainer
            val itemView = sceneContainer.getChildAt(i) as SceneItemView
            val tmp = Ref.ObjectRef<Any>()
            tmp.element = itemView.data
            itemView.setOnClickListener(ClickHandler(this, 1, tmp))
        }

        // 设置聊天界面
        val context = requireActivity()

        // 设置聊天消息处理
        chatManager = ChatMsgHandler(
            context,
            binding!!, mViewModel,
            ChatContext(this)
        )

        ((binding!!.layoutHomeBottom as ThreeViewBinding).second as ImageView).setOnClickListener(ChatClickListener(this, 0))
        // 初始化消息数据，加载历史消息记录
        var chatCode = ServiceProvider.getPrefsStore().getString("fix_session_code", "")
        // A missing code is replaced by a random UUID that is also stored, so later openings of
        // this screen read the same code and load the same history.
        if (TextUtils.isEmpty(chatCode)) {
            val random = UUID.randomUUID().toString()
            chatCode = random
            if (!TextUtils.isEmpty(random)) {
                ServiceProvider.getPrefsStore().putString("fix_session_code", random)
            }
        }
        val session = SessionCode(chatCode)

        // The callback replaces the adapter's items with newMessages only while chatManager still
        // exists, and does nothing when it is null.
        ChatHistoryManager.loadHistoryMessage(
            requireActivity(),
            mViewModel, session
        ) { hasNewMessage, newMessages ->
            if (chatManager != null) {
                // 更新UI
                chatManager!!.getAdapter().updateItems(newMessages)
                if (hasNewMessage) {
                    val rv = chatManager!!.binding.recyclerView
                    // Posted on the recycler's own queue with a 300 ms delay, so the runnable runs
                    // after the adapter update has had time to be laid out, and only when
                    // hasNewMessage is true.
                    rv.postDelayed(ActionRunnable(chatManager!!, 4), 300)
                }
            }
        }
        // The close and send buttons share ChatClickListener and differ only in the second
        // argument, 1 here and 0 for send.
        binding!!.ivChatClose.setOnClickListener(ChatClickListener(this, 1))
        // chatView is registered with TtsManager here and must be removed in onDestroyView().
        chatView = TalkPlaying(
            mViewModel,
            chatManager?.getAdapter()
        )
        // This registration is balanced by TtsManager.removeListener in onDestroyView.
        TtsManager.instance.addListener(chatView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This instance is released first, then TalkPlaying.releaseAll runs, and the listener is
        // removed only after both.
        if (chatView != null) {
            chatView?.release()
        }
        if (chatView != null) {
            TalkPlaying.releaseAll()
        }
        TtsManager.removeListener(chatView)
        // Clearing binding drops references to the destroyed views; any binding!! access before
        // the next onCreateView throws.
        binding = null
    }
}
