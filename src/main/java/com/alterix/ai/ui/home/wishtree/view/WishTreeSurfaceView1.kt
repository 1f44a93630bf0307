package com.alterix.ai.ui.home.wishtree.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer as g0_2

class WishTreeSurfaceView1(val surfaceView: WishTreePlayerHolder) : DefaultLifecycleObserver
{
    override fun onCreate(owner: LifecycleOwner)
    {
        super.onCreate(owner)
    }
    // The holder's player is cast to g0_2 before release() is called, so any other player type throws
    // here.
    override fun onDestroy(owner: LifecycleOwner)
    {
        super.onDestroy(owner)
        (surfaceView.player as g0_2).release()
    }
}
