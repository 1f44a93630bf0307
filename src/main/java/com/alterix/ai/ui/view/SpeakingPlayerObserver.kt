/*
 * Ties the speaking player's lifetime to a lifecycle owner. When the owner is destroyed, the
 * holder's player is released, and creation does nothing extra.
 */
package com.alterix.ai.ui.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SpeakingPlayerObserver(
    val playerHolder: SpeakingPlayerHolder,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        playerHolder.player.release()
    }
}
