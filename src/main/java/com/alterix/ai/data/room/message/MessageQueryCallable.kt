/*
 * Runs a prepared Room query against the message DAO's database and maps each result row into a
 * MessageEntry. call() is the Callable entry point and hands off to queryMessages(). That method
 * opens the cursor through the DBUtil facade, resolves column indices through CursorUtil, builds
 * the list, then closes the cursor and releases the query, so each instance serves one execution.
 */
package com.alterix.ai.data.room.message

import androidx.room.RoomSQLiteQuery
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class MessageQueryCallable(
    private val dao: MessageDao, private val query: RoomSQLiteQuery, private val mode: Int
) : Callable<Any?> {
  /**
   * Both branches of the mode switch run the same query, so every mode value yields an ArrayList
   * of MessageEntry.
   */
  override fun call(): Any? {
    return when (mode) {
      0 -> queryMessages()
      else -> queryMessages()
    }
  }

  fun queryMessages(): ArrayList<MessageEntry> {
    // No cursor copy is requested and no cancellation signal is passed.
    val cursor = DBUtil.query(dao.db, query, false, null)
    try {
      // Column indices are looked up once by name before iterating, and a missing column throws
      // before any row is read.
      val fromIdx = CursorUtil.getColumnIndexOrThrow(cursor, "from")
      val sessionCodeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCode")
      val themeCodeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "themeCode")
      val timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, "messageTimestamp")
      val typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "messageType")
      val sendOrReceiveIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sendOrReceive")
      val messageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "message")
      val uidIdx = CursorUtil.getColumnIndexOrThrow(cursor, "uid")

      // The list is presized to the cursor's row count.
      val entries = ArrayList<MessageEntry>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _tmpFrom: Int
        _tmpFrom = cursor.getInt(fromIdx)
        // Text columns are checked with isNull so that SQL NULL becomes Kotlin null.
        val _tmpSessionCode: String?
        if (cursor.isNull(sessionCodeIdx)) {
          _tmpSessionCode = null
        } else {
          _tmpSessionCode = cursor.getString(sessionCodeIdx)
        }
        val _tmpThemeCode: String?
        if (cursor.isNull(themeCodeIdx)) {
          _tmpThemeCode = null
        } else {
          _tmpThemeCode = cursor.getString(themeCodeIdx)
        }

        val _tmpTimestamp = cursor.getLong(timestampIdx)
        val _tmpType = cursor.getInt(typeIdx)
        val _tmpReceive = cursor.getInt(sendOrReceiveIdx)
        val _tmpMessage: String?
        if (cursor.isNull(messageIdx)) {
          _tmpMessage = null
        } else {
          _tmpMessage = cursor.getString(messageIdx)
        }

        val item = MessageEntry(
            _tmpFrom, _tmpSessionCode, _tmpThemeCode, _tmpTimestamp, _tmpType, _tmpReceive, _tmpMessage
        )
        // uid is not a constructor argument, so it is assigned after the entry is built.
        item.uid = cursor.getLong(uidIdx);
        entries.add(item)
      }
      return entries
    } finally {
      // The finally block closes the cursor and releases the query even when mapping throws.
      cursor.close()
      query.release()
    }
  }
}

/** Room's Java facade CursorUtil, which Kotlin cannot name, under that name. */
private object CursorUtil {
  fun getColumnIndexOrThrow(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)
}

/** Room's Java facade DBUtil, which Kotlin cannot name, under that name. */
private object DBUtil {
  fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
    androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)
}
