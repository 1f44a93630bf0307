/*
 * Runs one Room DAO operation chosen by an integer id, packaged as a Callable. call() sends write
 * ids to runWrite, which deletes or upserts inside its own transaction. Read ids go to queryList,
 * which runs a prepared RoomSQLiteQuery and maps every cursor row to a record entry. receiver and
 * parameter are cast without checks to the types each id expects, so a mismatch surfaces as a
 * ClassCastException only when call runs.
 */
package app.garvonor.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.taldetia.GarvonorRecordEntry
import app.taldetia.TaldeTiaRecordEntry
import app.taldetia.TaldeTiaRecordDaoImpl
import com.alterix.ai.data.room.message.MessageDao
import com.alterix.ai.data.room.message.MessageEntry
import java.util.concurrent.Callable
import androidx.room.EntityUpsertionAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Expected pairs: id 0 takes a RecordDaoImpl and id 4 a TaldeTiaRecordDaoImpl, each with a String?
 * log id. Id 1 takes RecordDaoImpl with a GarvonorRecordEntry, 2 takes RecordDaoImpl with a
 * RoomSQLiteQuery, 3 takes MessageDao with a MessageEntry, and 5 takes TaldeTiaRecordDaoImpl with
 * a TaldeTiaRecordEntry. Any other id is treated by call as a read and needs TaldeTiaRecordDaoImpl
 * with a RoomSQLiteQuery.
 */
class DaoTask<T>(
  val receiver: Any,
  val methodId: Int,
  val parameter: Any?
) : Callable<T?> {
  @Suppress("UNCHECKED_CAST")
  fun queryList(): ArrayList<T?> {
    // Id 2 reads RecordDaoImpl rows into GarvonorRecordEntry; every other id reads
    // TaldeTiaRecordDaoImpl rows into TaldeTiaRecordEntry.
    return when (methodId) {
      2 -> {
        val database = (receiver as RecordDaoImpl).database as RoomDatabase
        val statement = parameter as RoomSQLiteQuery
        val cursor: Cursor = query(database, statement, false, null)
        try {
          // Column indexes are looked up once before the loop; a column missing from the query
          // result throws here, before any row is read.
          val idxContent = getColumnIndexOrThrow(cursor, "content")
          val idxGarvonorLogId = getColumnIndexOrThrow(cursor, "garvonorLogId")
          val idxCreateTime = getColumnIndexOrThrow(cursor, "createTime")
          val idxType = getColumnIndexOrThrow(cursor, "type")
          val idxUserId = getColumnIndexOrThrow(cursor, "userId")
          val idxResolveContent = getColumnIndexOrThrow(cursor, "resolveContent")
          val idxUid = getColumnIndexOrThrow(cursor, "uid")
          // The list is sized from the row count; a query with no rows returns an empty list, not
          // null.
          val result = ArrayList<T?>(cursor.count)
          while (cursor.moveToNext()) {
            // Text columns are checked with isNull so SQL NULL becomes Kotlin null; type and uid
            // are read without that check.
            val item = GarvonorRecordEntry(
              content = if (cursor.isNull(idxContent)) null else cursor.getString(idxContent),
              garvonorLogId = if (cursor.isNull(idxGarvonorLogId)) null else cursor.getString(idxGarvonorLogId),
              createTime = if (cursor.isNull(idxCreateTime)) null else cursor.getString(idxCreateTime),
              type = cursor.getInt(idxType),
              userId = if (cursor.isNull(idxUserId)) null else cursor.getString(idxUserId),
              resolveContent = if (cursor.isNull(idxResolveContent)) null else cursor.getString(idxResolveContent)
            ).also {
              // uid is not a constructor argument, so it is assigned after the entry is built.
              it.uid = cursor.getLong(idxUid)
            }
            result.add(item as T?)
          }
          result
        } finally {
          cursor.close()
          // release hands the RoomSQLiteQuery back to Room, so the same query object must not be
          // used again once this task has run.
          statement.release()
        }
      }
      else -> {
        // Same mapping as the id 2 branch, but it reads wishLogId and has no resolveContent
        // column.
        val database = (receiver as TaldeTiaRecordDaoImpl).database as RoomDatabase
        val statement = parameter as RoomSQLiteQuery
        val cursor: Cursor = query(database, statement, false, null)
        try {
          val idxContent = getColumnIndexOrThrow(cursor, "content")
          val idxWishLogId = getColumnIndexOrThrow(cursor, "wishLogId")
          val idxCreateTime = getColumnIndexOrThrow(cursor, "createTime")
          val idxType = getColumnIndexOrThrow(cursor, "type")
          val idxUserId = getColumnIndexOrThrow(cursor, "userId")
          val idxUid = getColumnIndexOrThrow(cursor, "uid")
          val result = ArrayList<T?>(cursor.count)
          while (cursor.moveToNext()) {
            val item = TaldeTiaRecordEntry(
              content = if (cursor.isNull(idxContent)) null else cursor.getString(idxContent),
              wishLogId = if (cursor.isNull(idxWishLogId)) null else cursor.getString(idxWishLogId),
              createTime = if (cursor.isNull(idxCreateTime)) null else cursor.getString(idxCreateTime),
              type = cursor.getInt(idxType),
              userId = if (cursor.isNull(idxUserId)) null else cursor.getString(idxUserId)
            ).also {
              it.uid = cursor.getLong(idxUid)
            }
            result.add(item as T?)
          }
          result
        } finally {
          cursor.close()
          statement.release()
        }
      }
    }
  }

  /**
   * Ids 0 and 4 delete by log id; 1, 3, 5 and any other id upsert an entry. Every write commits
   * only if it finishes without throwing.
   */
  fun runWrite() {
    when (methodId) {
      0 -> {
        val dao = receiver as RecordDaoImpl
        // The shared statement is bound before the transaction starts; parameter index 1 gets SQL
        // NULL when the log id is null.
        val stmt = (dao.deleteByLogIdStatement as SharedSQLiteStatement).acquire()
        val value = parameter as String?
        if (value == null) stmt.bindNull(1) else stmt.bindString(1, value)
        (dao.database as RoomDatabase).beginTransaction()
        // setTransactionSuccessful() runs only when executeUpdateDelete() returns without throwing. endTransaction() and release(stmt) run in every case.
        try {
          stmt.executeUpdateDelete()
          (dao.database as RoomDatabase).setTransactionSuccessful()
        } finally {
          (dao.database as RoomDatabase).endTransaction()
          (dao.deleteByLogIdStatement as SharedSQLiteStatement).release(stmt)
        }
      }
      // The upsert adapter inserts the entry or, on a conflicting key, updates the existing row.
      1 -> {
        val dao = receiver as RecordDaoImpl
        (dao.database as RoomDatabase).beginTransaction()
        try {
          (dao.upsertAdapter as EntityUpsertionAdapter<Any>).upsert(parameter as GarvonorRecordEntry)
          (dao.database as RoomDatabase).setTransactionSuccessful()
        } finally {
          (dao.database as RoomDatabase).endTransaction()
        }
      }
      3 -> {
        // MessageDao exposes its adapter as upsertionAdapter rather than upsertAdapter.
        val dao = receiver as MessageDao
        (dao.database as RoomDatabase).beginTransaction()
        try {
          (dao.upsertionAdapter as EntityUpsertionAdapter<Any>).upsert(parameter as MessageEntry)
          (dao.database as RoomDatabase).setTransactionSuccessful()
        } finally {
          (dao.database as RoomDatabase).endTransaction()
        }
      }
      4 -> {
        val dao = receiver as TaldeTiaRecordDaoImpl
        // Same delete flow as id 0, run against the TaldeTiaRecordDaoImpl statement and database.
        val stmt = (dao.deleteByLogIdStatement as SharedSQLiteStatement).acquire()
        val value = parameter as String?
        if (value == null) stmt.bindNull(1) else stmt.bindString(1, value)
        (dao.database as RoomDatabase).beginTransaction()
        try {
          stmt.executeUpdateDelete()
          (dao.database as RoomDatabase).setTransactionSuccessful()
        } finally {
          (dao.database as RoomDatabase).endTransaction()
          (dao.deleteByLogIdStatement as SharedSQLiteStatement).release(stmt)
        }
      }
      else -> {
        // Reached for id 5 and for any id not listed above.
        val dao = receiver as TaldeTiaRecordDaoImpl
        (dao.database as RoomDatabase).beginTransaction()
        try {
          (dao.upsertAdapter as EntityUpsertionAdapter<Any>).upsert(parameter as TaldeTiaRecordEntry)
          (dao.database as RoomDatabase).setTransactionSuccessful()
        } finally {
          (dao.database as RoomDatabase).endTransaction()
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
        // Unit is returned through an unchecked cast that cannot fail at run time, so a caller
        // using a write id with a T other than Unit or Any fails only where it uses the result.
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
