package app.garvonor.db

import android.database.Cursor
import androidx.room.RoomDatabase as c0_2
import androidx.room.RoomSQLiteQuery as f0
import androidx.room.SharedSQLiteStatement as h0_2
import app.taldetia.GarvonorRecordEntry
import app.taldetia.TaldeTiaRecordEntry
import app.taldetia.ThemeTintUtil
import com.alterix.ai.data.room.message.MessageDao
import com.alterix.ai.data.room.message.MessageEntry
import java.util.concurrent.Callable
import androidx.room.EntityUpsertionAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * One Callable serving several DAO calls. methodId fixes the receiver type, the parameter type and
 * whether the call writes or queries.
 */
class DaoTask<T>(
  val receiver: Any,
  val methodId: Int,
  val parameter: Any?
) : Callable<T?> {
  @Suppress("UNCHECKED_CAST")
  fun queryList(): ArrayList<T?> {
    return when (methodId) {
      2 -> {
        val database = (receiver as RecordDaoImpl).database as c0_2
        val statement = parameter as f0
        val c: Cursor = query(database, statement, false, null)
        try {
          // Column positions are resolved once, before the row loop.
          val idxContent = getColumnIndexOrThrow(c, "content")
          val idxGarvonorLogId = getColumnIndexOrThrow(c, "garvonorLogId")
          val idxCreateTime = getColumnIndexOrThrow(c, "createTime")
          val idxType = getColumnIndexOrThrow(c, "type")
          val idxUserId = getColumnIndexOrThrow(c, "userId")
          val idxResolveContent = getColumnIndexOrThrow(c, "resolveContent")
          val idxUid = getColumnIndexOrThrow(c, "uid")
          // Capacity equals the row count, so the list never grows while filling.
          val result = ArrayList<T?>(c.count)
          while (c.moveToNext()) {
            val item = GarvonorRecordEntry(
              content = if (c.isNull(idxContent)) null else c.getString(idxContent),
              garvonorLogId = if (c.isNull(idxGarvonorLogId)) null else c.getString(idxGarvonorLogId),
              createTime = if (c.isNull(idxCreateTime)) null else c.getString(idxCreateTime),
              type = c.getInt(idxType),
              userId = if (c.isNull(idxUserId)) null else c.getString(idxUserId),
              resolveContent = if (c.isNull(idxResolveContent)) null else c.getString(idxResolveContent)
            ).also {
              // uid is assigned after construction, not through the constructor.
              it.uid = c.getLong(idxUid)
            }
            result.add(item as T?)
          }
          result
        } finally {
          // This runs in finally, so the cursor is closed even when a row read throws.
          c.close()
          statement.release()
        }
      }
      else -> {
        val database = (receiver as ThemeTintUtil).context as c0_2
        val statement = parameter as f0
        val c: Cursor = query(database, statement, false, null)
        try {
          val idxContent = getColumnIndexOrThrow(c, "content")
          val idxWishLogId = getColumnIndexOrThrow(c, "wishLogId")
          val idxCreateTime = getColumnIndexOrThrow(c, "createTime")
          val idxType = getColumnIndexOrThrow(c, "type")
          val idxUserId = getColumnIndexOrThrow(c, "userId")
          val idxUid = getColumnIndexOrThrow(c, "uid")
          val result = ArrayList<T?>(c.count)
          while (c.moveToNext()) {
            val item = TaldeTiaRecordEntry(
              content = if (c.isNull(idxContent)) null else c.getString(idxContent),
              wishLogId = if (c.isNull(idxWishLogId)) null else c.getString(idxWishLogId),
              createTime = if (c.isNull(idxCreateTime)) null else c.getString(idxCreateTime),
              type = c.getInt(idxType),
              userId = if (c.isNull(idxUserId)) null else c.getString(idxUserId)
            ).also {
              it.uid = c.getLong(idxUid)
            }
            result.add(item as T?)
          }
          result
        } finally {
          c.close()
          statement.release()
        }
      }
    }
  }

  /**
   * The else branch is reached through call only for id 5.
   */
  fun runWrite() {
    when (methodId) {
      0 -> {
        val d = receiver as RecordDaoImpl
        val stmt = (d.deleteByLogIdStatement as h0_2).acquire()
        val value = parameter as String?
        if (value == null) stmt.bindNull(1) else stmt.bindString(1, value)
        (d.database as c0_2).beginTransaction()
        // o() runs only when y() returns without throwing. l() and d(stmt) run in every case.
        try {
          stmt.executeUpdateDelete()
          (d.database as c0_2).setTransactionSuccessful()
        } finally {
          (d.database as c0_2).endTransaction()
          (d.deleteByLogIdStatement as h0_2).release(stmt)
        }
      }
      1 -> {
        val d = receiver as RecordDaoImpl
        (d.database as c0_2).beginTransaction()
        try {
          (d.upsertAdapter as EntityUpsertionAdapter<Any>).upsert(parameter as GarvonorRecordEntry)
          (d.database as c0_2).setTransactionSuccessful()
        } finally {
          (d.database as c0_2).endTransaction()
        }
      }
      3 -> {
        val d = receiver as MessageDao
        (d.database as c0_2).beginTransaction()
        try {
          (d.upsertionAdapter as EntityUpsertionAdapter<Any>).upsert(parameter as MessageEntry)
          (d.database as c0_2).setTransactionSuccessful()
        } finally {
          (d.database as c0_2).endTransaction()
        }
      }
      4 -> {
        val d = receiver as ThemeTintUtil
        val stmt = (d.resourceIds as h0_2).acquire()
        val value = parameter as String?
        if (value == null) stmt.bindNull(1) else stmt.bindString(1, value)
        (d.context as c0_2).beginTransaction()
        try {
          stmt.executeUpdateDelete()
          (d.context as c0_2).setTransactionSuccessful()
        } finally {
          (d.context as c0_2).endTransaction()
          (d.resourceIds as h0_2).release(stmt)
        }
      }
      else -> {
        val d = receiver as ThemeTintUtil
        (d.context as c0_2).beginTransaction()
        try {
          (d.fallbackResources as EntityUpsertionAdapter<Any>).upsert(parameter as TaldeTiaRecordEntry)
          (d.context as c0_2).setTransactionSuccessful()
        } finally {
          (d.context as c0_2).endTransaction()
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun call(): T? {
    // Ids 0, 1, 3, 4 and 5 write and return Unit. Id 2 and any unknown id return a list, and
    // unknown ids take queryList's TaldeTiaRecordEntry branch.
    return when (methodId) {
      0 -> {
        runWrite()
        // Callers of write ids receive Unit cast to T.
        Unit as T?
      }
      1 -> {
        runWrite()
        Unit as T?
      }
      2 -> queryList() as T?
      3 -> {
        runWrite()
        Unit as T?
      }
      4 -> {
        runWrite()
        Unit as T?
      }
      5 -> {
        runWrite()
        Unit as T?
      }
      else -> queryList() as T?
    }
  }

}

/** The Java constructor under named parameters, as the wish row reader above calls it. */
internal fun TaldeTiaRecordEntry(content: String?, wishLogId: String?, createTime: String?, type: Int, userId: String?) =
  app.taldetia.TaldeTiaRecordEntry(content, wishLogId, createTime, type, userId)
