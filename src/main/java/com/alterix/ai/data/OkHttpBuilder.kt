package com.alterix.ai.data

import okhttp3.OkHttpClient

/**
 * Supplies the OkHttp builder of the shared Retrofit client.
 */
private object OkHttpBuilder : () -> OkHttpClient.Builder {

    override fun invoke(): OkHttpClient.Builder {
        // Reads through RepositoryHolders, so every call uses that holder's client.
        return RepositoryHolders.aiBuddhaRetrofit.okHttpClient.value
    }
}

/** The factory above, for the holder that makes it lazily. */
internal val retrofitOkHttpFactory: () -> OkHttpClient.Builder = OkHttpBuilder
