/*
 * Wraps one Preferences DataStore, taken from the app context, with typed put and get helpers.
 * Each put suspends while it writes one key inside an edit transaction. Each get returns a Flow
 * that maps every stored snapshot to that key's value, or to the caller's default when the key is
 * absent. clearAll empties the same store, so the gets fall back to their defaults.
 */
package com.alterix.ai.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.alterix.ai.base.utils.MainThreadUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManager {

    /**
     * This delegate names the store file "buddha_ai_prefs", and reading it on a Context gives the
     * store for that file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "buddha_ai_prefs")

    lateinit var dataStore: DataStore<Preferences>

    init {
        // The store is bound once here, so every method below reads and writes the same instance.
        dataStore = MainThreadUtils.getContext().dataStore
    }

    // Put Boolean
    suspend fun putBoolean(preferencesKey: Preferences.Key<Boolean>, value: Boolean) {
        // edit runs the lambda as one atomic read-modify-write and suspends until the change is
        // persisted.
        dataStore.edit { preferences ->
            preferences[preferencesKey] = value
        }
    }

    // Get Boolean
    fun getBoolean(preferencesKey: Preferences.Key<Boolean>, defaultValue: Boolean): Flow<Boolean> {
        // The Flow emits again after each change to the stored data, not just once. For example,
        // getBoolean(k, false) emits false until putBoolean(k, true) completes, and then emits
        // true.
        return dataStore.data.map { preferences ->
            preferences[preferencesKey] ?: defaultValue
        }
    }

    suspend fun putString(preferencesKey: Preferences.Key<String>, value: String) {
        dataStore.edit { preferences ->
            preferences[preferencesKey] = value
        }
    }


    /**
     * This works like getBoolean, with the return type inferred as Flow<String>.
     */
    fun getString(preferencesKey: Preferences.Key<String>, defaultValue: String) =
        dataStore.data
            .map { preferences -> preferences[preferencesKey] ?: defaultValue }

    suspend fun putInt(preferencesKey: Preferences.Key<Int>, value: Int) {
        dataStore.edit { preferences ->
            preferences[preferencesKey] = value
        }
    }

    fun getInt(preferencesKey: Preferences.Key<Int>, defaultValue: Int) =
        dataStore.data
            .map { preferences -> preferences[preferencesKey] ?: defaultValue }

    suspend fun putLong(preferencesKey: Preferences.Key<Long>, value: Long) {
        dataStore.edit { preferences ->
            preferences[preferencesKey] = value
        }
    }

    fun getLong(preferencesKey: Preferences.Key<Long>, defaultValue: Long) =
        dataStore.data
            .map { preferences -> preferences[preferencesKey] ?: defaultValue }

    suspend fun putFloat(preferencesKey: Preferences.Key<Float>, value: Float) {
        dataStore.edit { preferences ->
            preferences[preferencesKey] = value
        }
    }

    fun getFloat(preferencesKey: Preferences.Key<Float>, defaultValue: Float) =
        dataStore.data
            .map { preferences -> preferences[preferencesKey] ?: defaultValue }

    // Clear all preferences
    suspend fun clearAll() {
        // This removes every key, so each get Flow then emits its default.
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
