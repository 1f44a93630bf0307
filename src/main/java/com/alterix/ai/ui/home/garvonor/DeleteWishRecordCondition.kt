package com.alterix.ai.ui.home.garvonor

import app.garvonor.ui.GarvonorRecordData

internal object DeleteWishRecordCondition : (GarvonorRecordData, GarvonorRecordData) -> Boolean {
    override fun invoke(oldData: GarvonorRecordData, newData: GarvonorRecordData): Boolean {
        // Two records with null info or a null garvonorLogId also count as equal.
        return oldData.info?.garvonorLogId == newData.info?.garvonorLogId
    }
}
