/*
 * Suspending helper that hands one StreamingTrack to the interceptor's interceptStringFlow.
 */
package com.alterix.ai.data.network.stream

/**
 * 将拦截到的数据块发送到拦截器的流中。
 */
internal suspend fun StreamChunkInterceptor.emitChunk(track: StreamingTrack) {
    interceptStringFlow.emit(track)
}
