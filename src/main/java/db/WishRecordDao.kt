package db

import app.garvonor.db.GarvonorRecordEntry

/**
 * The garvonor records (table AiGarvonorRecordEntry), reached as AiBudhhaDatabase.wishRecordDao().
 */
interface WishRecordDao {
    /** Inserts the record, or updates the row of its uid. */
    suspend fun insert(entry: GarvonorRecordEntry)

    suspend fun delete(logId: String?)

    suspend fun getAllGarvonorRecordEntry(): List<GarvonorRecordEntry>

    suspend fun updateContent(resolveContent: String?, logId: String?)
}
