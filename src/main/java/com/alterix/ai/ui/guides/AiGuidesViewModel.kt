/*
 * Serves the guide screen's temple list and monk registration through LiveData. getTempleList
 * publishes a temple list right away, from stored JSON or a built-in fallback, then starts a
 * background request on the IO dispatcher. registerMonk builds a registration request from the
 * stored gender and a resolved user id and sends it in the background.
 */
package com.alterix.ai.ui.guides

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alterix.ai.base.activity.BaseViewModel
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.user.AiBuddhaRegisteMonkRequest
import com.alterix.ai.data.network.beans.response.user.AIBuddhaTempleInfo
import com.alterix.ai.data.user.BuddhaAppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiGuidesViewModel : BaseViewModel() {
    @JvmField
    val monkLiveData = MutableLiveData<String?>()
    @JvmField
    val templeList = MutableLiveData<ArrayList<AIBuddhaTempleInfo>>()
    @JvmField
    val registerResult = MutableLiveData<Boolean>()

    fun getTempleList() {
        var templeListStr = ServiceProvider.prefsStore.getString(
            "SP_KEY_TEMPLE_LIST", ""
        )

        // Stored values of five characters or fewer, such as "[]" or "null", are treated as
        // missing and replaced by the built-in list below.
        if (templeListStr.isNullOrEmpty() || templeListStr.length <= 5) {
            templeListStr =
                """[{"code":"temple_snow","name":"雪山寺"},{"code":"temple_calm_hart","name":"禅心寺"},{"code":"temple_hart_island","name":"心灵岛禅寺"},{"code":"temple_kindness","name":"法善寺"},{"code":"temple_longhua","name":"龙华寺"},{"code":"temple_guanyin","name":"观音寺"},{"code":"temple_yunju","name":"云居寺"},{"code":"temple_congfu","name":"崇福寺"},{"code":"temple_huaien","name":"怀恩禅寺"},{"code":"temple_shijia","name":"释迦寺"},{"code":"temple_chanyishanzhuang","name":"禅意山庄"}]"""
        }

        // Malformed JSON yields an empty list rather than an exception. The value setter must run
        // on the main thread.
        templeList.value = try {
            Gson().fromJson(
                templeListStr,
                TempleListTypeToken().type
            )
        } catch (e: Exception) {
            ArrayList<AIBuddhaTempleInfo>()
        }

        viewModelScope.launch(Dispatchers.IO) {
            getTempleListRequest()
        }
    }

    fun registerMonk(monkId: String, templeId: String) {
        val gender = ServiceProvider.prefsStore.sharedPreferences.getInt(
            "SP_KEY_USER_GENDER", 0
        )

        // Prefers the in-memory userId unless it is empty or "0"; otherwise it reads the stored id
        // and caches it back. The !! and toLong throw if the stored id is null, empty or not
        // numeric.
        val userId: Long = ((if (!TextUtils.isEmpty(BuddhaAppUtils.userId)
            && "0" != BuddhaAppUtils.userId) BuddhaAppUtils.userId
        else {
            val id = ServiceProvider.prefsStore.getString(
                "SP_KEY_USERID", ""
            )
            BuddhaAppUtils.userId = id
            id
        })!!).toLong()
        val request = AiBuddhaRegisteMonkRequest(
            gender,
            monkId,
            "",
            templeId,
            userId
        )
        viewModelScope.launch(Dispatchers.IO) {
            registerMonkRequest(request, monkId)
        }
    }
}
