/*
 * Names the wish log entry a user asks to delete.
 */
package com.alterix.ai.data.network.beans.request.wish

data class AiBuddhaWishDelRequest(
    var userId: String,
    var wishLogId: String
)
