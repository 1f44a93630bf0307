/*
 * Identifies one reply, together with its parent wish, that a user asks to delete.
 */
package com.alterix.ai.data.network.beans.request.wish

data class AiBuddhaWishDelReplyRequest(
    var userId: String,
    var wishLogId: String,
    var wishReplyLogId: String,//回复内容Id
)
