package com.alterix.ai.ui.home.wishtree.view

import com.google.android.exoplayer2.ExoPlayer.Builder as s_2
import com.google.android.exoplayer2.ExoPlayer as g0_2
import com.google.android.exoplayer2.ExoPlayer as t_2

class WishTreeSurfaceViewPlayerFactory(private val holder: WishTreePlayerHolder) : () -> t_2 {
    /**
     * Each call builds a new s_2 from the holder's activity, then returns a new g0_2.
     */
    override fun invoke(): t_2 = with(s_2(holder.activity))
    {
        build()
    }
}
