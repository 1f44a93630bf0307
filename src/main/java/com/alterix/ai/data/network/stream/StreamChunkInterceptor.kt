package com.alterix.ai.data.network.stream

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the flow that emitChunk sends each intercepted piece of a streamed answer to.
 */
class StreamChunkInterceptor {
    val interceptStringFlow = MutableSharedFlow<StreamingTrack>()
}
