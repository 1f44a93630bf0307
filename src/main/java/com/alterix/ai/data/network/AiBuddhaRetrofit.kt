package com.alterix.ai.data.network

import api.AiBuddhaApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The app's one Retrofit client: the OkHttp builder (device headers and logging), the Retrofit
 * built on it, and the API service made from that Retrofit, each made on first use.
 */
class AiBuddhaRetrofit {
    val okHttpClient: Lazy<OkHttpClient.Builder> = lazy(OkHttpBuilderFactory(this))

    val retrofit: Lazy<Retrofit> = lazy(RetrofitFactory(this))

    val apiServices: AiBuddhaApiService by lazy { retrofit.value.create(AiBuddhaApiService::class.java) }
}
