package com.alterix.ai.data.network.stream

import com.alterix.ai.data.RepositoryHolders
import okhttp3.OkHttpClient

internal object OkHttpProvider : () -> OkHttpClient.Builder {
    /**
     * Every call returns the same lazily built builder, so changing it affects all other callers.
     */
    override fun invoke(): OkHttpClient.Builder = RepositoryHolders.retrofitOkHttpLazy.value
}
