package app.taldetia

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
