/*
 * Loads the day's awaken entry and sends likes for it through the app's API service. Each call
 * runs in its own viewModelScope coroutine and hands the payload to observers through LiveData.
 * Both calls find the user id the same way: they use the id cached in BuddhaAppUtils, or, when
 * that is empty or "0", the one saved in preferences, which is then cached back. A failed call is
 * logged and replaced by an error response with code -1000, so its data is still posted.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alterix.ai.base.activity.BaseViewModel
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.user.AiBuddhaLikeAwakenRequest
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserRequest
import com.alterix.ai.data.network.beans.response.user.AIBuddhaDailyAwaken
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.alterix.ai.data.user.BuddhaAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyAwakenViewModel : BaseViewModel() {


    //region dailyAwaken
    private val _dailyAwaken: MutableLiveData<Any> = MutableLiveData()

    /**
     * Returns the backing object itself, so callers can post to it as well.
     */
    val dailyAwakenData: MutableLiveData<Any> get() = _dailyAwaken

    /**
     * dailyAwakenData under the name and type the daily awaken screen and its listener read it by.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val status = _dailyAwaken as MutableLiveData<AIBuddhaDailyAwaken?>

    /**
     * Posts the response data to dailyAwakenData once per call and returns nothing to the caller.
     */
    fun getDailyAwaken() {
        viewModelScope.launch {
            ServiceProvider.getAiBuddhaRetrofit()
            val response = try {
                val apiServices = ServiceProvider.getApiServices()
                // An id of "0" counts as no id and falls back to the stored one.
                val userId = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId != "0") {
                    BuddhaAppUtils.userId!!
                } else {
                    val id = ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "")
                    BuddhaAppUtils.userId = id
                    id
                }
                val result = apiServices.dailyAwaken(AiBuddhaUserRequest(userId = userId))
                result.also { Log.d("TAG_RETROFIT", "response: $it") }
            } catch (e: Exception) {
                Log.d("TAG_RETROFIT", "response-error: ${e.message}")
                AiBuddhaResponse(errorCode = -1000, reason = e.message)
            }

            withContext(Dispatchers.Main) {
                _dailyAwaken.postValue(response.data)
            }
        }
    }
    //endregion


    fun likeAwaken(awakenLogId:String){
        // This follows the same flow as getDailyAwaken with the awaken log id added. The result
        // reaches likeAwakenData, whose backing field is created at construction, before any call
        // can run.
        viewModelScope.launch {
            ServiceProvider.getAiBuddhaRetrofit()
            val response = try {
                val apiServices = ServiceProvider.getApiServices()
                val userId = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId != "0") {
                    BuddhaAppUtils.userId!!
                } else {
                    val id = ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "")
                    BuddhaAppUtils.userId = id
                    id
                }
                val result = apiServices.likeAwaken(AiBuddhaLikeAwakenRequest(awakenLogId,userId = userId))
                result.also { Log.d("TAG_RETROFIT", "response: $it") }
            } catch (e: Exception) {
                Log.d("TAG_RETROFIT", "response-error: ${e.message}")
                AiBuddhaResponse(errorCode = -1000, reason = e.message)
            }

            withContext(Dispatchers.Main) {
                likeAwakenData.postValue(response.data)
            }
        }
    }

// region MVVM - likeAwaken
    private val _likeAwaken: MutableLiveData<String> = MutableLiveData()
    /**
     * Like dailyAwakenData, this returns the backing object itself.
     */
    val likeAwakenData: MutableLiveData<String> get() = _likeAwaken

}
