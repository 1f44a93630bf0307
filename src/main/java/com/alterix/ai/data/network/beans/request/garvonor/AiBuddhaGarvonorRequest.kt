/*
 * Request body pairing a theme code with a string user id.
 */
package com.alterix.ai.data.network.beans.request.garvonor

data class AiBuddhaGarvonorRequest(
    var themeCode: String,
    var userId: String,
)
