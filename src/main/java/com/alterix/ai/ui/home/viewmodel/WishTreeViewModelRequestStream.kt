/*
 * Starts a streaming request through StreamClient, which delivers events into this view model's
 * streamEvents and runs under viewModelScope. The two callbacks only log each buffered chunk and
 * the final text with its error code and message.
 */
package com.alterix.ai.ui.home.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest

suspend fun WishTreeViewModel.requestStream(
    streamRequest: StreamRequest,
    streamingTrackData:StreamingTrack
){
    val gson by StreamClient.gsonLazy
    StreamClient.request(
        streamRequest,
        streamingTrackData,
        streamEvents,
        {
            Log.d("logChatStream","request-buffer: ${it.text} \n ${it.fullText}")
        },
        {
            Log.d("logChatStream","request-finish: ${it.fullText} \n ${it.errorCode} \n ${it.errorMessage}")
        },
        viewModelScope
    )
}
