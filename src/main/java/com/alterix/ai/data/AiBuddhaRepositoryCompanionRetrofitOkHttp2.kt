package com.alterix.ai.data

import okhttp3.OkHttpClient

/**
 * Supplies the OkHttp builder of the shared Retrofit client.
 */
internal object AiBuddhaRepositoryCompanionRetrofitOkHttp2 : () -> OkHttpClient.Builder {

    override fun invoke(): OkHttpClient.Builder {
        // Reads through RepositoryHolders, so every call uses that holder's client.
        return RepositoryHolders.aiBuddhaRetrofit.okHttpClient.value
    }
}
