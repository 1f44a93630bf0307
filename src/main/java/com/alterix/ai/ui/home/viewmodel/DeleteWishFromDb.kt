/*
 * Deletes the locally stored record for wishLogId through garvonorRecordDao, using the database
 * from the app context.
 */
package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.room.AiBudhhaDatabase

internal suspend fun deleteWishFromDb(wishLogId: String) {
    val context = MainThreadUtils.getContext()
    val db = AiBudhhaDatabase.getInstance(context)
    db.garvonorRecordDao().delRecord(wishLogId)
}
