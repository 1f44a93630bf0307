package com.alterix.ai.data.network.stream

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Each call builds a new Gson with default settings. Nothing is cached.
 */
private object GsonProvider : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().create()
}

/** The factory above, for the holder that makes it lazily. */
internal val gsonFactory: () -> Gson = GsonProvider
