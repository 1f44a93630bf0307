package com.alterix.ai.ui.home.garvonor

import app.garvonor.ui.GarvonorRecordData

internal object SameGarvonorRecord : (GarvonorRecordData, GarvonorRecordData) -> Boolean {
    override fun invoke(oldData: GarvonorRecordData, newData: GarvonorRecordData): Boolean {
        // Two records with null info or a null garvonorLogId also count as equal.
        return oldData.info?.garvonorLogId == newData.info?.garvonorLogId
    }

    /** For a row read from the adapter's untyped list, which holds records in this mode. */
    operator fun invoke(oldData: Any?, newData: GarvonorRecordData) = invoke(oldData as GarvonorRecordData, newData)
}
