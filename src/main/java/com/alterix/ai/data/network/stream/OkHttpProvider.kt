package com.alterix.ai.data.network.stream

import com.alterix.ai.data.RepositoryHolders
import okhttp3.OkHttpClient

private object OkHttpProvider : () -> OkHttpClient.Builder {
    /**
     * Every call returns the same lazily built builder, so changing it affects all other callers.
     */
    override fun invoke(): OkHttpClient.Builder = RepositoryHolders.retrofitOkHttpLazy.value
}

/** The factory above, for the holder that makes it lazily. */
internal val okHttpFactory: () -> OkHttpClient.Builder = OkHttpProvider
