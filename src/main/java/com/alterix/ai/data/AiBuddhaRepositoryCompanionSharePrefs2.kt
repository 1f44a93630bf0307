package com.alterix.ai.data

import prefs.PreferenceStore

/**
 * Creates the shared preferences store.
 */
internal object AiBuddhaRepositoryCompanionSharePrefs2 : () -> PreferenceStore {
    override fun invoke(): PreferenceStore {
        // A new PreferenceStore per call, built with no arguments.
        return PreferenceStore()
    }
}
