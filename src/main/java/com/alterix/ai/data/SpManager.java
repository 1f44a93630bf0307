package com.alterix.ai.data;

import prefs.PreferenceStore;

/**
 * The preference store, under the name the wood-fish settings screen uses.
 */
public final class SpManager {

    public static final PreferenceStore prefsStore = ServiceProvider.prefsStore;

    private SpManager() {
    }
}
