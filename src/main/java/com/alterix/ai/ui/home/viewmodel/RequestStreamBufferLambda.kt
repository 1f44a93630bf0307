/*
 * Receives each partial chunk of a chat stream and logs it. On the main dispatcher it then raises
 * a busy flag, chosen by the view model's page state, before forwarding the chunk to the caller's
 * callback.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alterix.ai.data.network.stream.StreamingTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestStreamBufferLambda(
    private val viewModel: HomeChatViewModel,
    private val bufferCallback: (StreamingTrack) -> Unit,
) : (StreamingTrack) -> Unit {
    override fun invoke(trackOrigin: StreamingTrack) {
        Log.d("logChatStream", "request-buffer: ${trackOrigin.text} \n ${trackOrigin.fullText}")
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Page state 0 sets isStreaming, and any other value sets isRetrying. postValue queues
            // the update, so the callback below may run before observers see the new flag.
            when (viewModel.pageState.value) {
                0 -> {
                    viewModel.isStreaming.postValue(true)
                }

                else -> {
                    viewModel.isRetrying.postValue(true)
                }
            }
            bufferCallback.invoke(trackOrigin)
        }
    }
}
