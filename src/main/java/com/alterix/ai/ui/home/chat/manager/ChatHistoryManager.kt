/*
 * Stores chat list items in the Room message table and reads a session's newest messages back as
 * list items. saveHistoryMessage serializes a VoiceChatItem or ChatItem with Gson, inserts it as a
 * MessageEntry on a background coroutine, and records the request's session code under the prefs
 * key fix_session_code, which ChatMsgHandler reads for its next request. Both loadHistoryMessage
 * overloads run loadMessages through getDatabaseMessage off the main thread and deliver the result
 * on the main thread.
 */
package com.alterix.ai.ui.home.chat.manager

import androidx.fragment.app.FragmentActivity
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.data.room.AiBudhhaDatabase
import com.alterix.ai.data.room.message.MessageEntry
import com.google.gson.Gson
import chatitem.ChatItem
import holder.VoiceChatItem
import app.ui.list.AdapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import chatmessage.SessionCode
import android.os.CancellationSignal
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import chatmessage.MessageContent
import chatmessage.VoiceMessage
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.room.message.MessageQueryCallable
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel

object ChatHistoryManager {
    @JvmField
    var sessionCode: String = ""

    fun loadHistoryMessage(
        activity: FragmentActivity,
        viewModel: HomeChatViewModel,
        themeInfo: SessionCode,
        caller: (Boolean, ArrayList<AdapterItem>) -> Unit
    ) {
        // Runs on GlobalScope's default dispatcher, so the query is not tied to the activity
        // lifecycle.
        GlobalScope.launch {
            val databaseArray = getDatabaseMessage(activity, themeInfo, TalkHistoryPager())
            // An empty result skips the callback entirely, so caller only ever receives true
            // together with at least one item.
            if (databaseArray.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    caller.invoke(true, databaseArray)
                }
            }
        }
    }

    /**
     * A new TalkHistoryPager is passed on every call and loadMessages always reads from offset 0,
     * so repeated calls return the same newest page.
     */
    private suspend fun getDatabaseMessage(
        activity: FragmentActivity,
        themeInfo: SessionCode,
        pager: TalkHistoryPager
    ): ArrayList<AdapterItem> {
        val databaseArray = ArrayList<AdapterItem>()
        databaseArray.addAll(pager.loadMessages(activity, themeInfo))
        return databaseArray
    }

    fun saveHistoryMessage(activity: FragmentActivity, themeInfo: StreamRequest?, recyclerViewData: AdapterItem) {
        // The insert runs asynchronously, and the prefs write below happens on the calling thread,
        // usually before the row is stored.
        GlobalScope.launch {
            // Only these two item types are persisted; any other AdapterItem inserts nothing,
            // although the session code is still recorded.
            if (recyclerViewData is VoiceChatItem) {
                // Every new row is given id 0 and type 1, and style separates the kinds: 1 for
                // voice, 2 for chat.
                AiBudhhaDatabase.getInstance(activity).messageDao().insert(
                    MessageEntry(
                        id = 0,
                        sessionCode = themeInfo?.sessionCode ?: "",
                        themeCode = themeInfo?.themeCode ?: "",
                        timeStamp = recyclerViewData.voiceMessage.timestamp,
                        type = 1,
                        style = 1,
                        data = try {
                            // A serialization failure stores an empty data string instead of
                            // dropping the row.
                            Gson().toJson(recyclerViewData.voiceMessage)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                )
            } else if (recyclerViewData is ChatItem) {
                AiBudhhaDatabase.getInstance(activity).messageDao().insert(
                    MessageEntry(
                        id = 0,
                        sessionCode = themeInfo?.sessionCode ?: "",
                        themeCode = themeInfo?.themeCode ?: "",
                        timeStamp = recyclerViewData.content.timestamp,
                        type = 1,
                        style = 2,
                        data = try {
                            Gson().toJson(recyclerViewData.content)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                )
            }
        }
        // A null request or an empty session code leaves the stored fix_session_code unchanged.
        val currentSession = themeInfo?.sessionCode ?: ""
        if (!TextUtils.isEmpty(currentSession)) {
            ServiceProvider.getPrefsStore().putString("fix_session_code", currentSession)
        }
    }

    /**
     * 读取与AI的历史聊天消息
     */
    fun loadHistoryMessage(activity: FragmentActivity, viewModel: HomeChatViewModel, historySessionCode: SessionCode, handler: (List<AdapterItem>) -> Unit) {
        // Unlike the overload above, this runs on the IO dispatcher in the activity's
        // lifecycleScope, and handler is called even with an empty list.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val items = getDatabaseMessage(activity, historySessionCode, TalkHistoryPager())
            withContext(Dispatchers.Main) {
                handler(items)
            }
        }
    }

    /**
     * 获取数据库消息
     */
    private suspend fun TalkHistoryPager.loadMessages(activity: FragmentActivity, historySessionCode: SessionCode): ArrayList<AdapterItem> {
        val items = arrayListOf<AdapterItem>()
        val sessionCode: String? = historySessionCode.code
        val dao = AiBudhhaDatabase.getInstance(activity).messageDao()
        // The three placeholders are session code, page size and offset; ordering by uid
        // descending with limit 100 and offset 0 selects the session's 100 newest rows.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AiMessageEntry where sessionCode = ? ORDER BY uid DESC LIMIT ? OFFSET ?", 3)
        if (sessionCode == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, sessionCode)
        }
        query.bindLong(2, 100)
        query.bindLong(3, 0)
        val entries = CoroutinesRoom.execute(dao.db, false, CancellationSignal(), MessageQueryCallable(dao, query, 1)) as List<MessageEntry>
        // Sorting ascending puts that page back in chronological order: with uids 1 to 150 stored,
        // the query returns 150 down to 51, and this loop adds 51 up to 150.
        entries.sortedBy { it.uid }.forEach {
            // A sendOrReceive of 1 decodes as a VoiceMessage, 2 as a MessageContent; any other
            // value or a null message adds nothing.
            when (it.sendOrReceive) {
                1 -> {
                    it.message?.let {
                        // A null from fromJson adds nothing, and a parse exception is not caught
                        // here.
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

    /** MessageEntry's constructor under the names saveHistoryMessage gives its values. */
    private fun MessageEntry(id: Int, sessionCode: String?, themeCode: String, timeStamp: Long, type: Int, style: Int, data: String?) =
        com.alterix.ai.data.room.message.MessageEntry(id, sessionCode, themeCode, timeStamp, type, style, data)
}
