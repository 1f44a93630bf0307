/*
 * Stores a message entry through the singleton database's message DAO. It first queries the
 * entry's session, then inserts the entry whether or not that session already has messages.
 */
package com.alterix.ai.data.room.message

import android.content.Context
import com.alterix.ai.data.room.AiBudhhaDatabase

class AiMessageDataImpl {
  suspend fun insertAiTalks(context: Context, entry: MessageEntry) {
    val existing = AiBudhhaDatabase.getInstance(context).messageDao().queryMessages(entry.sessionCode)
    if (existing.isEmpty()) {
      AiBudhhaDatabase.getInstance(context).messageDao().insert(entry)
    } else {
      AiBudhhaDatabase.getInstance(context).messageDao().insert(entry)
    }
  }

}
