/*
 * Request body carrying an awaken log id and a string user id.
 */
package com.alterix.ai.data.network.beans.request.user

data class AiBuddhaLikeAwakenRequest(
    var awakenLogId: String,
    var userId: String,
)
