/*
 * Each shared object sits in a Kotlin lazy, which by default runs its factory once, under a lock,
 * on the first read of value.
 */
package com.alterix.ai.data

import api.AiBuddhaApiService
import com.alterix.ai.data.datastore.DataStoreManager
import com.alterix.ai.data.network.AiBuddhaRetrofit
import okhttp3.OkHttpClient
import prefs.PreferenceStore

/**
 * The app's shared stores and clients, each made once, on first use.
 */
object RepositoryHolders {

    @JvmField
    val sharePrefsLazy: Lazy<PreferenceStore> = lazy(sharePrefsFactory)

    @JvmStatic
    fun getSharePrefs(): PreferenceStore = sharePrefsLazy.value

    @JvmField
    val dataStoreLazy: Lazy<DataStoreManager> = lazy(dataStoreFactory)

    /**
     * The OkHttp builder and API service holders below read through this wrapper, so touching
     * either one builds it first.
     */
    val aiBuddhaRetrofit: AiBuddhaRetrofit by lazy(retrofitFactory)

    @JvmField
    val retrofitOkHttpLazy: Lazy<OkHttpClient.Builder> = lazy(retrofitOkHttpFactory)

    @JvmField
    val apiServicesLazy: Lazy<AiBuddhaApiService> = lazy(retrofitServicesFactory)
}
