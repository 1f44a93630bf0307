package com.alterix.ai.data.network.stream

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Each call builds a new Gson with default settings. Nothing is cached.
 */
internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = GsonBuilder().create()
}
