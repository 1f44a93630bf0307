/*
 * Request body with gender code, monk name, portrait URL, temple code and numeric user id.
 */
package com.alterix.ai.data.network.beans.request.user

data class AiBuddhaRegisteMonkRequest(
    var gender: Int,
    var monkName: String,
    var portraitUrl: String,
    var templeCode: String,
    var userId: Long,
)
