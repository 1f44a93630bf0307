package com.alterix.ai.data.network.stream

import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.data.user.BuddhaAppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The streamed chat: POST api/chat/stream with the StreamRequest as JSON; the reply is read line
 * by line as server-sent events, "data: {"content":"<piece>"}" per piece, until "data: [DONE]"
 * or the end of the body. Callbacks run on the main thread; every call returns the OkHttp Call,
 * which cancels the stream.
 */
object StreamClient {

    @JvmField
    val gsonLazy: Lazy<Gson> = lazy(gsonFactory)

    private val client by lazy { okHttpFactory().build() }

    @JvmStatic
    fun getUserId(): String = BuddhaAppUtils.getUserId()

    fun request(
        request: StreamRequest,
        track: StreamingTrack,
        flow: MutableSharedFlow<in StreamingTrack>?,
        onBufferChange: (StreamingTrack) -> Unit,
        onFinish: (StreamingTrack) -> Unit,
        viewModelScope: CoroutineScope,
    ): Call? = startStream(request, track, flow, onBufferChange, onFinish, viewModelScope)

    /**
     * Streams in viewModelScope: each piece updates track, goes to onBufferChange and, as a copy,
     * into flow; the end goes to onFinish.
     */
    fun startStream(
        request: StreamRequest,
        track: StreamingTrack,
        flow: MutableSharedFlow<in StreamingTrack>?,
        onBufferChange: (StreamingTrack) -> Unit,
        onFinish: (StreamingTrack) -> Unit,
        viewModelScope: CoroutineScope,
    ): Call? {
        val call = client.newCall(
            Request.Builder()
                .url(System.getProperty("aibuddha.server", "https://service.example").toHttpUrl().resolve("api/chat/stream")!!)
                .post(gsonLazy.value.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                call.execute().use { response ->
                    track.errorCode = response.code
                    val source = response.body!!.source()
                    while (true) {
                        val line = source.readUtf8Line() ?: break
                        if (!line.startsWith("data:")) continue
                        val payload = line.substring(5).trim()
                        if (payload == "[DONE]") break
                        val piece = gsonLazy.value.fromJson(payload, JsonObject::class.java).get("content")?.asString ?: continue
                        track.append(piece)
                        track.status = 2
                        withContext(Dispatchers.Main) { onBufferChange(track) }
                        flow?.emit(StreamingTrack(track.type).also {
                            it.status = track.status
                            it.text = track.text
                            it.fullText = track.fullText
                            it.errorCode = track.errorCode
                        })
                    }
                }
            } catch (e: IOException) {
                track.errorCode = -1
                track.errorMessage = e.message
            }
            track.status = 3
            withContext(Dispatchers.Main) { onFinish(track) }
        }.invokeOnCompletion { call.cancel() }
        return call
    }

    /** Streams with one callback for every piece and for the end. */
    fun stream(request: StreamRequest, track: StreamingTrack, callback: (StreamingTrack) -> Unit): Call? =
        startStream(request, track, null, callback, callback, CoroutineScope(Dispatchers.IO))
}
