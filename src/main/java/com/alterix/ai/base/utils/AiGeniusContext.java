package com.alterix.ai.base.utils;

import android.content.Context;

/**
 * The application context under the name the wish records' reply handler reads it by.
 */
public final class AiGeniusContext {

    public static Context getContext() {
        return MainThreadUtils.getContext();
    }
}
