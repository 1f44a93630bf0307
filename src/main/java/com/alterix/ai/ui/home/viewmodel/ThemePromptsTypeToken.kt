/*
 * Captures the generic type ArrayList<AIBuddhaThemePrompts> so Gson can deserialise a JSON array
 * into that typed list.
 */
package com.alterix.ai.ui.home.viewmodel

import com.alterix.ai.data.network.beans.response.theme.AIBuddhaThemePrompts
import com.google.gson.reflect.TypeToken

class ThemePromptsTypeToken : TypeToken<ArrayList<AIBuddhaThemePrompts>>()
