package com.alterix.ai.data

import com.alterix.ai.data.datastore.DataStoreManager

/**
 * Creates the data store manager.
 */
private object DataStoreFactory : () -> DataStoreManager {
    override fun invoke(): DataStoreManager {
        // Each call builds a new DataStoreManager; nothing here caches it.
        return DataStoreManager()
    }
}

/** The factory above, for the holder that makes it lazily. */
internal val dataStoreFactory: () -> DataStoreManager = DataStoreFactory
