package com.alterix.ai.data;

import api.AiBuddhaApiService;
import com.alterix.ai.data.network.AiBuddhaRetrofit;
import prefs.PreferenceStore;

/**
 * Static access to the shared holders of {@link RepositoryHolders}: one preference store, one Retrofit client and its API service.
 */
public final class ServiceProvider {

    public static final PreferenceStore prefsStore = RepositoryHolders.sharePrefsLazy.getValue();

    public static final AiBuddhaRetrofit aiBuddhaRetrofit = RepositoryHolders.INSTANCE.getAiBuddhaRetrofit();

    public static final AiBuddhaApiService apiServices = RepositoryHolders.apiServicesLazy.getValue();

    private ServiceProvider() {
    }

    /** Nothing to do: the holders are made on first use. */
    public static void init() {
    }

    /** Nothing to do: the holders are made on first use. */
    public static void ensureInitialized() {
    }

    /** Nothing to do: the store is made on first use. */
    public static void sharePrefs() {
    }

    public static PreferenceStore getPrefsStore() {
        return prefsStore;
    }

    public static AiBuddhaRetrofit getAiBuddhaRetrofit() {
        return aiBuddhaRetrofit;
    }

    public static AiBuddhaApiService getApiServices() {
        return apiServices;
    }
}
