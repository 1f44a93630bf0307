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
    val sharePrefsLazy: Lazy<PreferenceStore> = lazy(AiBuddhaRepositoryCompanionSharePrefs2)

    @JvmField
    val instance: Lazy<PreferenceStore> = sharePrefsLazy

    @JvmStatic
    fun getSharePrefsLazy(): PreferenceStore = sharePrefsLazy.value

    @JvmField
    val dataStoreLazy: Lazy<DataStoreManager> = lazy(AiBuddhaRepositoryCompanionDataStore2)

    val aiBuddhaRetrofit: AiBuddhaRetrofit by lazy(AiBuddhaRepositoryCompanionRetrofit2)

    @JvmField
    val retrofitOkHttpLazy: Lazy<OkHttpClient.Builder> = lazy(AiBuddhaRepositoryCompanionRetrofitOkHttp2)

    @JvmField
    val apiServicesLazy: Lazy<AiBuddhaApiService> = lazy(AiBuddhaRepositoryCompanionRetrofitServices2)
}
