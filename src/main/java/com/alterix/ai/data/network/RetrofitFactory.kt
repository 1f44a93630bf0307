package com.alterix.ai.data.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitFactory(private val outer: AiBuddhaRetrofit) :
    () -> Retrofit {
    override fun invoke(): Retrofit {
        val builder = Retrofit.Builder()
        // Each call builds a new client from outer.okHttpClient; request and response bodies go
        // through Gson.
        // The system property aibuddha.server, when set, names another server.
        return builder.baseUrl(System.getProperty("aibuddha.server", "https://service.example"))
            .client(outer.okHttpClient.value.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
