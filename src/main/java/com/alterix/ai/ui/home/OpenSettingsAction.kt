/*
 * Opens SettingsActivityAiBuddha from the fragment's activity; requireActivity throws if the
 * fragment is detached.
 */
package com.alterix.ai.ui.home

import com.alterix.ai.ui.settings.SettingsActivityAiBuddha

class OpenSettingsAction(
    private val homeFragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        SettingsActivityAiBuddha.start(homeFragment.requireActivity())
    }
}
