package com.alterix.ai.ui.home.wishtree.view

import com.google.android.exoplayer2.ExoPlayer.Builder as s_2
import com.google.android.exoplayer2.ExoPlayer as t_2

class WishTreeSurfaceViewPlayerFactory(private val holder: WishTreePlayerHolder) : () -> t_2 {
    /**
     * Each call builds one player from a new builder on the holder's activity.
     */
    override fun invoke(): t_2 = s_2(holder.activity).build()
}
