package com.alterix.ai.data

import com.alterix.ai.data.network.AiBuddhaRetrofit

/**
 * Creates the Retrofit wrapper.
 */
internal object AiBuddhaRepositoryCompanionRetrofit2 : () -> AiBuddhaRetrofit {
    override fun invoke(): AiBuddhaRetrofit {
        // Each invocation returns a new AiBuddhaRetrofit rather than a shared one.
        return AiBuddhaRetrofit()
    }
}
