package com.alterix.ai.data

import com.alterix.ai.data.datastore.DataStoreManager

/**
 * Creates the data store manager.
 */
internal object AiBuddhaRepositoryCompanionDataStore2 : () -> DataStoreManager {
    override fun invoke(): DataStoreManager {
        // Each call builds a new DataStoreManager; nothing here caches it.
        return DataStoreManager()
    }
}
