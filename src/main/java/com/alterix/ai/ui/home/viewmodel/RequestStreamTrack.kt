package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.data.room.AiBudhhaDatabase
import db.WishRecordDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Streams text for a garvonor record. Buffer updates are only logged.
 */
suspend fun GarvonorViewModel.requestStreamTrack(
    request: StreamRequest,
    streamingTrackData: StreamingTrack,
    garvonorId: String?
) {
    StreamClient.startStream(request,
            streamingTrackData,
            streamEvents,
            onBufferChange = {
                trackOrigin -> Log.d("logChatStream", "request-buffer: ${trackOrigin.text} \n ${trackOrigin.fullText}")
            },
            onFinish = {
                trackOrigin -> Log.d("logChatStream", "request-finish: ${trackOrigin.fullText} \n ${trackOrigin.errorCode} \n ${trackOrigin.errorMessage}")
                var fullText = trackOrigin.fullText;
                garvonorId?.let {
                    // This runs only for a non-null garvonorId. The record's content is replaced on
                    // IO, while requestState gets (garvonorId, fullText) at once, possibly before the
                    // write completes.
                    viewModelScope.launch(Dispatchers.IO) {
                        val wishDao: WishRecordDao = AiBudhhaDatabase.getInstance(MainThreadUtils.getContext()).wishRecordDao()
                        wishDao.updateContent(fullText, garvonorId)
                    }
                    requestState.postValue(Pair(garvonorId, fullText));
                }
            },
            viewModelScope = viewModelScope,
        )
}
