package com.alterix.ai.ui.home.chat.manager

import androidx.fragment.app.FragmentActivity
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.data.room.AiBudhhaDatabase
import com.alterix.ai.data.room.message.MessageEntry
import com.google.gson.Gson
import holder.ChatItem
import holder.VoiceChatItem
import app.ui.list.AdapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SessionCode

/**
 * Process-wide singleton, so sessionCode is shared by every chat screen; ChatMsgHandler overwrites
 * it whenever a reply stream completes.
 */
object ChatHistoryManager {
    var sessionCode: String = ""

    fun loadHistoryMessage(
        activity: FragmentActivity,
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

    private suspend fun getDatabaseMessage(
        activity: FragmentActivity,
        themeInfo: SessionCode,
        pager: TalkHistoryPager
    ): ArrayList<AdapterItem> {
        val databaseArray = ArrayList<AdapterItem>()
        databaseArray.addAll(pager.loadMessages(activity, themeInfo))
        return databaseArray
    }

    /**
     * Only VoiceChatItem and ChatItem are stored; any other item type is silently dropped.
     */
    fun saveHistoryMessage(activity: FragmentActivity, themeInfo: StreamRequest?, recyclerViewData: AdapterItem) {
        GlobalScope.launch {
            if (recyclerViewData is VoiceChatItem) {
                // style tells the two stored kinds apart: 1 for voice rows, 2 for text rows. A
                // null request stores empty session and theme codes.
                AiBudhhaDatabase.getInstance(activity).messageDao().insert(
                    MessageEntry(
                        id = 0,
                        sessionCode = themeInfo?.sessionCode ?: "",
                        themeCode = themeInfo?.themeCode ?: "",
                        timeStamp = recyclerViewData.voiceMessage.timestamp,
                        type = 1,
                        style = 1,
                        data = try {
                            // A serialization failure still inserts the row, with empty data.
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
    }

}
