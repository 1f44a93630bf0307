package com.alterix.ai.data

import api.AiBuddhaApiService

/**
 * Supplies the API service of the shared Retrofit client.
 */
private object SharedApiService : () -> AiBuddhaApiService {
    override fun invoke(): AiBuddhaApiService {
        // Uses the same shared aiBuddhaRetrofit as the OkHttp builder supplier.
        return RepositoryHolders.aiBuddhaRetrofit.apiServices
    }
}

/** The factory above, for the holder that makes it lazily. */
internal val retrofitServicesFactory: () -> AiBuddhaApiService = SharedApiService
