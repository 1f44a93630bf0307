/*
 * Once added as an observer, releases the holder's player when the observed lifecycle is
 * destroyed. onCreate only calls the default.
 */
package com.alterix.ai.ui.home.wishtree.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class WishTreePlayerReleaser(val holder: WishTreePlayerHolder) : DefaultLifecycleObserver
{
    override fun onCreate(owner: LifecycleOwner)
    {
        super.onCreate(owner)
    }
    // Releases the holder's player when the screen is destroyed.
    override fun onDestroy(owner: LifecycleOwner)
    {
        super.onDestroy(owner)
        holder.player.release()
    }
}
