/*
 * Asks for one page of replies to a wish, defaulting to page 1 with 100 per page.
 */
package com.alterix.ai.data.network.beans.request.wish

data class AiBuddhaWishReplyListRequest(
    var page: Int = 1,
    var pageSize: Int = 100,
    var wishLogId: String
)
