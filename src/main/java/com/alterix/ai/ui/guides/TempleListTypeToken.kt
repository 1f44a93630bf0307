/*
 * Gives Gson the full generic type of a temple info list for deserialization.
 */
package com.alterix.ai.ui.guides

import com.alterix.ai.data.network.beans.response.user.AIBuddhaTempleInfo
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class TempleListTypeToken : TypeToken<ArrayList<AIBuddhaTempleInfo>>()
