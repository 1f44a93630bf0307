package com.alterix.ai.data

import prefs.PreferenceStore

/**
 * Creates the shared preferences store.
 */
private object SharePrefsFactory : () -> PreferenceStore {
    override fun invoke(): PreferenceStore {
        // A new PreferenceStore per call, built with no arguments.
        return PreferenceStore()
    }
}

/** The factory above, for the holder that makes it lazily. */
internal val sharePrefsFactory: () -> PreferenceStore = SharePrefsFactory
