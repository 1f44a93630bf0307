/*
 * Starts a streaming chat request and stores the returned OkHttp Call in the caller's array.
 * Chunks and the final track both pass through wrapper lambdas, which update the view model's
 * flags before calling the same bufferCallback.
 */
package com.alterix.ai.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import okhttp3.Call

internal class RequestStreamCoroutine(
    private val call: Array<Call?>,
    private val request: StreamRequest,
    private val streamingTrackData: StreamingTrack,
    private val viewModel: HomeChatViewModel,
    private val bufferCallback: (StreamingTrack) -> Unit,
) {
    suspend fun run() {
        // Only index 0 is written, so the array needs at least one slot. The stream gets the view
        // model's events and runs in its scope.
        call[0] = StreamClient.startStream(
            request, streamingTrackData, viewModel.events, RequestStreamBufferLambda(
                viewModel, bufferCallback
            ), RequestStreamFinishLambda(
                viewModel, bufferCallback
            ), viewModel.viewModelScope
        )
    }
}
