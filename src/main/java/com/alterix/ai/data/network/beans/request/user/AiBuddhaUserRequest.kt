/*
 * Request body holding only a user id, as a string.
 */
package com.alterix.ai.data.network.beans.request.user

data class AiBuddhaUserRequest(
    var userId: String
)
