package com.alterix.ai.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alterix.ai.base.activity.BaseViewModel
import com.alterix.ai.base.utils.MainThreadUtils
import app.garvonor.db.GarvonorRecordEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.garvonor.ui.GarvonorRecordData

class GarvonorMyRecordsViewModel : BaseViewModel() {

    private val _records: MutableLiveData<ArrayList<GarvonorRecordData>> = MutableLiveData()
    val records: MutableLiveData<ArrayList<GarvonorRecordData>> get() = _records

    /**
     * A row without a log id deletes nothing.
     */
    @JvmName("deleteGarvonorIfKnown")
    fun deleteGarvonor(logId: String?) {
        logId?.let { deleteGarvonor(it) }
    }

    /**
     * Removes the stored record with this logId. The records list is not refreshed here, so
     * getAllGarvonorRecordsFromDb must run again to reflect the deletion.
     */
    fun deleteGarvonor(logId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val current = MainThreadUtils.getContext()
            val db = com.alterix.ai.data.room.AiBudhhaDatabase.getInstance(current)
            db.wishRecordDao().delete(logId)
        }
    }

    /**
     * Wraps each stored entry in a GarvonorRecordData with info set. An empty table posts an empty
     * list.
     */
    fun getAllGarvonorRecordsFromDb() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<GarvonorRecordData>()
            val current = MainThreadUtils.getContext()
            val db = com.alterix.ai.data.room.AiBudhhaDatabase.getInstance(current)
            val result = db.wishRecordDao().getAllGarvonorRecordEntry()
            result.forEach { entry: GarvonorRecordEntry ->
                val d = GarvonorRecordData()
                d.info = entry
                list.add(d)
            }
            _records.postValue(list)
        }
    }
}
