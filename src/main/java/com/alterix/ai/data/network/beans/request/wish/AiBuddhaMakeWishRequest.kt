/*
 * Holds the text and author of a new wish, with visibility defaulting to the public wish type.
 */
package com.alterix.ai.data.network.beans.request.wish

data class AiBuddhaMakeWishRequest(
    var content: String,
    var userId: String,
    var type: Int = WishType.public_type.type,
    var backgroundUrl: String = ""
)
