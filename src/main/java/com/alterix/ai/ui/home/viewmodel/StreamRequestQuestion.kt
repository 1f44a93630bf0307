package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.data.network.stream.request.StreamRequest

/** StreamRequest's single-question constructor, under the parameter name the theme prompts call it with. */
internal fun StreamRequest(question: String, sessionCode: String? = null, themeCode: String? = null, userId: String? = null) =
    StreamRequest(userSingleMessage = question, sessionCode = sessionCode, themeCode = themeCode, userId = userId)
