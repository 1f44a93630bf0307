package com.alterix.ai.data.network.stream

/**
 * One streamed answer as it arrives: status 1 started, 2 receiving, 3 finished; text is the last
 * piece, fullText all pieces so far. errorCode is the HTTP status (200 for a good answer), or -1
 * when the connection failed, with errorMessage telling why. Two tracks of one type are equal, so a
 * listener made for a type-1 track takes the type-1 track the stream reports.
 */
data class StreamingTrack(@JvmField val type: Int) {
    @JvmField
    var status: Int = 0

    @JvmField
    var text: String = ""

    @JvmField
    var fullText: String = ""

    @JvmField
    var errorCode: Int = 0

    @JvmField
    var errorMessage: String? = null

    /** Adds a piece of the answer and returns the whole answer so far. */
    fun append(piece: String): String {
        text = piece
        fullText += piece
        return fullText
    }
}
