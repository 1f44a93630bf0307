package app.taldetia

import app.garvonor.db.GarvonorRecordEntry

/**
 * The user's own wishes (table TaldeTiaRecordEntry), reached as AiBudhhaDatabase.garvonorRecordDao()
 * and recordWishDao().
 */
interface TaldeTiaRecordDao {
    /** Inserts the wish, or updates the row of its uid. */
    suspend fun insert(entry: TaldeTiaRecordEntry)

    suspend fun delRecord(wishLogId: String?)

    suspend fun loadAllRecords(): List<TaldeTiaRecordEntry>
}

/** GarvonorRecordEntry's Java constructor under named parameters, as DaoTask's row reader calls it. */
fun GarvonorRecordEntry(content: String?, garvonorLogId: String?, createTime: String?, type: Int, userId: String?, resolveContent: String?) =
  GarvonorRecordEntry(content, garvonorLogId, createTime, type, userId, resolveContent)
