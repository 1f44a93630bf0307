package com.alterix.ai.ui.home.chat.manager

import android.os.CancellationSignal
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import chatitem.ChatItem
import chatitem.VoiceChatItem
import chatmessage.MessageContent
import chatmessage.SessionCode
import chatmessage.VoiceMessage
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.data.room.AiBudhhaDatabase
import com.alterix.ai.data.room.message.MessageEntry
import com.alterix.ai.data.room.message.MessageQueryCallable
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import com.google.gson.Gson
import app.ui.list.AdapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton, so sessionCode is shared by every chat screen; ChatMsgHandler overwrites
 * it whenever a reply stream completes.
 */
class ChatHistoryManager {

    fun loadHistoryMessage(
        activity: FragmentActivity,
        viewModel: HomeChatViewModel,
        themeInfo: SessionCode,
        caller: (Boolean, ArrayList<AdapterItem>) -> Unit
    ) {
        // Loads on a background coroutine and hands the result back on the main thread.
        GlobalScope.launch {
            val databaseArray = getDatabaseMessage(activity, themeInfo, TalkHistoryPager())
            // The caller only ever receives true; an empty history produces no callback at all, so
            // callers must not wait for one.
            if (databaseArray.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    caller.invoke(true, databaseArray)
                }
            }
        }
    }

    /**
     * 读取与AI的历史聊天消息
     */
    fun loadHistoryMessage(activity: FragmentActivity, viewModel: HomeChatViewModel, historySessionCode: SessionCode, handler: (List<AdapterItem>) -> Unit) {
        // Reads the database on the IO dispatcher and hands the list to handler on the main
        // thread. Both steps stop if the activity's lifecycle scope is cancelled.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val items = getDatabaseMessage(activity, historySessionCode, TalkHistoryPager())
            withContext(Dispatchers.Main) {
                handler(items)
            }
        }
    }

    companion object {

        /**
         * 保存与AI的对话消息
         *
         */
        fun saveHistoryMessage(activity: FragmentActivity, body: StreamRequest?, recyclerViewData: AdapterItem) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Only ChatItem and VoiceChatItem are stored, and any other item is ignored.
                when (recyclerViewData) {
                    is ChatItem -> {
                        // Type 2 marks a ChatItem and type 1 a VoiceChatItem. getDatabaseMessage
                        // maps them back the same way, so the two must stay in step.
                        val entity = MessageEntry(0, body?.sessionCode, body?.themeCode ?: "", recyclerViewData.message.timestamp, 1, 2, Gson().toJson(recyclerViewData.message))
                        AiBudhhaDatabase.instance(activity).messageDao().insert(entity)
                    }

                    is VoiceChatItem -> {
                        val entity = MessageEntry(0, body?.sessionCode, body?.themeCode ?: "", recyclerViewData.message.timestamp, 1, 1, Gson().toJson(recyclerViewData.message))
                        AiBudhhaDatabase.instance(activity).messageDao().insert(entity)
                    }
                }
            }
            // This runs right away, not after the insert. A null or empty session code leaves the
            // stored code untouched.
            val currentSession = body?.sessionCode ?: ""
            if (!TextUtils.isEmpty(currentSession)) {
                ServiceProvider.getPrefsStore().putString("fix_session_code", currentSession)
            }

        }

        @JvmField var sessionCode: String = ""

        /** The last answer again, under the names the home screen reads it by. */
        val chatHistory: String
            get() = sessionCode

        fun getSessionCode(): String = sessionCode
    }

    /**
     * 获取数据库消息
     */
    suspend fun getDatabaseMessage(activity: FragmentActivity, historySessionCode: SessionCode, pager: TalkHistoryPager): ArrayList<AdapterItem> {
        val items = arrayListOf<AdapterItem>()
        val sessionCode: String? = historySessionCode.code
        val dao = AiBudhhaDatabase.instance(activity).messageDao()
        // The placeholders are session code, row limit and offset, in that order, and rows come
        // back newest first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AiMessageEntry where sessionCode = ? ORDER BY uid DESC LIMIT ? OFFSET ?", 3)
        if (sessionCode == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, sessionCode)
        }
        query.bindLong(2, 100)
        query.bindLong(3, 0)
        val entries = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), MessageQueryCallable(dao, query, 1)) as List<MessageEntry>
        // Re-sorted by uid ascending so the list reads in insertion order. Rows with another type,
        // a null message or JSON that parses to null are dropped.
        entries.sortedBy { it.uid }.forEach {
            when (it.sendOrReceive) {
                1 -> {
                    it.message?.let {
                        val msg = Gson().fromJson(
                            it, VoiceMessage::class.java
                        )
                        if (msg != null) items.add(VoiceChatItem(msg))
                    }
                }

                2 -> {
                    it.message?.let {
                        val msg = Gson().fromJson(
                            it, MessageContent::class.java
                        )
                        if (msg != null) items.add(ChatItem(msg))
                    }
                }

                else -> {}
            }
        }
        return items
    }
}
