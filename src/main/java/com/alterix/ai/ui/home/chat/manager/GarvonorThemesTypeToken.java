package com.alterix.ai.ui.home.chat.manager;

import com.alterix.ai.data.network.beans.response.theme.AIBuddhaGarvonorTheme;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the full generic type ArrayList<AIBuddhaGarvonorTheme> so Gson can parse a JSON array into
 * it.
 */
public final class GarvonorThemesTypeToken extends TypeToken<ArrayList<AIBuddhaGarvonorTheme>> {
}
