package com.alterix.ai.data

import api.AiBuddhaApiService

/**
 * Supplies the API service of the shared Retrofit client.
 */
internal object AiBuddhaRepositoryCompanionRetrofitServices2 : () -> AiBuddhaApiService {
    override fun invoke(): AiBuddhaApiService {
        // Uses the same shared aiBuddhaRetrofit as the OkHttp builder supplier.
        return RepositoryHolders.aiBuddhaRetrofit.apiServices
    }
}
