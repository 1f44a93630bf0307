/*
 * Binds a GarvonorSurfaceView's player to a lifecycle. On destroy the holder's player is released,
 * and onCreate only runs the default behaviour.
 */
package com.alterix.ai.ui.home.garvonor.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class GarvonorSurfaceViewObserver(private val holder: GarvonorSurfaceView): DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Releases the holder's player.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        holder.player.release()
    }
}
