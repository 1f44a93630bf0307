/*
 * Request body holding a single uid, as a string.
 */
package com.alterix.ai.data.network.beans.request.user

data class AiBuddhaUserUidRequest(
    var uid: String,
)
