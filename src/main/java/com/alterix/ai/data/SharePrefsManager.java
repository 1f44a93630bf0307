package com.alterix.ai.data;

import prefs.PreferenceStore;

/**
 * The preference store, under the name the wood-fish screen uses.
 */
public final class SharePrefsManager {

    private SharePrefsManager() {
    }

    public static PreferenceStore getInstance() {
        return ServiceProvider.prefsStore;
    }
}
