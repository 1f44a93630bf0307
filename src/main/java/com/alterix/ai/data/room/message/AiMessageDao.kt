package com.alterix.ai.data.room.message

/**
 * The chat history table AiMessageEntry, as its callers use it.
 */
interface AiMessageDao {
    /** Inserts the entry, or updates the row of its uid. */
    suspend fun insert(entry: MessageEntry)

    /** Every message of the session. */
    suspend fun queryMessages(sessionCode: String?): List<MessageEntry>
}
