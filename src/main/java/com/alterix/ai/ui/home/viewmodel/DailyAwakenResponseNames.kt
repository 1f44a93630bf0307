package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.data.network.services.AiBuddhaResponse

/**
 * A response by the parameter names the daily awaken requests build their failures with.
 */
fun <T> AiBuddhaResponse(code: Int?, msg: String?) = AiBuddhaResponse<T>(errorCode = code, reason = msg)
