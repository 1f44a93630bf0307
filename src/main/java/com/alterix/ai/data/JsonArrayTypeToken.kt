package com.alterix.ai.data

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Gson type token for a JSON array.
 */
@Suppress("unused")
class JsonArrayTypeToken : TypeToken<ArrayList<Any>>()
