package com.alterix.ai.ui.home.garvonor.view

import com.bumptech.glide.c_2
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.t_2

/**
 * Each call makes a new builder from the owner's activity and builds exactly one player from it.
 */
class GarvonorSurfacePlayerFactory(private val owner: GarvonorSurfaceView): () -> t_2 {
    override fun invoke(): t_2 {
        val builder = s_2(owner.activity)
        // A builder may only be built once.
        c_2.A(!builder.r)
        // Set only after the check above, which expects r to be false.
        builder.r = true
        return g0_2(builder)
    }
}
