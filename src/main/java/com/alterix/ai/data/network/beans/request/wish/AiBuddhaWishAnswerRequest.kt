/*
 * Carries a user's reply text for the wish named by wishLogId.
 */
package com.alterix.ai.data.network.beans.request.wish

data class AiBuddhaWishAnswerRequest(
    var replyContent: String,
    var userId: String,
    var wishLogId: String
)
