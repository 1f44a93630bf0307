package com.alterix.ai.data

import com.alterix.ai.data.network.AiBuddhaRetrofit

/**
 * Creates the Retrofit wrapper.
 */
private object RetrofitClientFactory : () -> AiBuddhaRetrofit {
    override fun invoke(): AiBuddhaRetrofit {
        // Each invocation returns a new AiBuddhaRetrofit rather than a shared one.
        return AiBuddhaRetrofit()
    }
}

/** The factory above, for the holder that makes it lazily. */
internal val retrofitFactory: () -> AiBuddhaRetrofit = RetrofitClientFactory
