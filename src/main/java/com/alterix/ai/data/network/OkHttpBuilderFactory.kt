/*
 * Creates a fresh OkHttpClient.Builder on each call, with 30-second connect, read and write
 * timeouts, retry on connection failure and no SSL redirect following.
 */
package com.alterix.ai.data.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import logging.LogInterceptor

internal class OkHttpBuilderFactory(private val outer: AiBuddhaRetrofit) :
    () -> OkHttpClient.Builder {
    override fun invoke(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder().followSslRedirects(false).retryOnConnectionFailure(true)
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS).writeTimeout(
                30000L, TimeUnit.MILLISECONDS)
            .addInterceptor(DeviceInfoInterceptor()).addInterceptor(
                PassThroughInterceptor()
            )
        // Added after the device-info interceptor, so the requests it sees already carry those
        // headers.
        builder.addInterceptor(LogInterceptor())
        return builder
    }
}
