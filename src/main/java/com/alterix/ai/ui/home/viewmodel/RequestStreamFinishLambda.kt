/*
 * Handles the end of a chat stream. It logs the full text and error details, then, on the main
 * dispatcher, emits the final track to the view model's events, clears the flag chosen by page
 * state and forwards the track to the callback. It mirrors RequestStreamBufferLambda, which raised
 * that flag.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alterix.ai.data.network.stream.StreamingTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestStreamFinishLambda(
    private val viewModel: HomeChatViewModel,
    private val bufferCallback: (StreamingTrack) -> Unit,
) : (StreamingTrack) -> Unit {
    override fun invoke(trackOrigin: StreamingTrack) {
        Log.d(
            "logChatStream",
            "request-finish: timelineText:" + trackOrigin.fullText + " \n errorCode:" + trackOrigin.errorCode + " \n errorMessage:" + trackOrigin.errorMessage
        )
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // emit is awaited first, so the flag reset and the callback run only after it returns.
            viewModel.events.emit(trackOrigin)
            // Page state 0 clears isStreaming, and any other value clears isRetrying.
            when (viewModel.pageState.value) {
                0 -> {
                    viewModel.isStreaming.postValue(false)
                }

                else -> {
                    viewModel.isRetrying.postValue(false)
                }
            }
            bufferCallback.invoke(trackOrigin)
        }
    }
}
