/*
 * Runs the device's activation, deactivation, config, user-info and monk-info requests against the
 * AiBuddha API. Each public method starts a coroutine on the IO dispatcher, calls the matching
 * ApiServices endpoint and turns any exception into a response with code -1000. It then switches
 * to the main thread and passes the result to a private handler, which writes into the prefs
 * store, BuddhaAppUtils and activation.ActivateState. A successful activation saves the userId and
 * then starts the user-info and monk-info requests. After any activation result, the config fetch
 * runs, and it can start Microsoft TTS.
 */
package com.alterix.ai.data.user

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.tts.TtsManager
import com.ai.ttsservice.TtsType
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserRequest
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserUidRequest
import com.alterix.ai.data.network.beans.response.user.AIBuddhaConfig
import com.alterix.ai.data.network.beans.response.user.AIBuddhaRegisterMonkInfo
import com.alterix.ai.data.network.beans.response.user.AiBuddhaDeviceActivate
import com.alterix.ai.data.network.beans.response.user.AiBuddhaUserInfo
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no fields of its own; all shared state lives in BuddhaAppUtils, the prefs store and
 * activation.ActivateState.
 */
object AiBuddhaActivateManager {
    // 在这个类里添加激活和取消激活机器码的请求

    fun deviceActivate() {
        // A new CoroutineScope is made on each call and nothing keeps or cancels it, so the
        // request runs to the end even if the caller is gone.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // Its return value is not used; the call is made before getApiServices on every
            // request path in this object.
            ServiceProvider.getAiBuddhaRetrofit()
            var result: AiBuddhaResponse<AiBuddhaDeviceActivate>
            try {
                val response: AiBuddhaResponse<AiBuddhaDeviceActivate> = ServiceProvider.getApiServices().deviceActivate()
                Log.d("TAG_RETROFIT", "response: $response")
                result = response
            } catch (err: Exception) {
                Log.d("TAG_RETROFIT", "response-error: " + err.message)
                // The handler gets a response object here instead of an exception, so it stays on
                // the main thread's normal path.
                result = AiBuddhaResponse(-1000, err.message)
            }
            // The handlers run on Main, so every prefs and BuddhaAppUtils write in this object
            // happens on the main thread.
            withContext(Dispatchers.Main) {
                handleDeviceActivate(result)
            }
        }
    }

    /**
     * Clears the activating flag whatever the outcome, then fetches the config even when
     * activation failed.
     */
    private fun handleDeviceActivate(result: AiBuddhaResponse<AiBuddhaDeviceActivate>?) {
        Log.i("logUser", "activate result:" + Gson().toJson(result))
        // The activation is over, so a failed one may be asked for again.
        activation.ActivateState.isActivating = false
        // Success needs both non-null data and a non-empty userId. If data is present but userId
        // is empty, nothing is saved and no failure is logged, yet the config fetch below still
        // runs.
        if (result?.data != null){
            val userId = result.data?.userId
            Log.d("logUser", "userId:$userId")
            if (!TextUtils.isEmpty(userId)){
                Log.i("logUser", "deviceActivate success")
                ServiceProvider.getPrefsStore().putString("SP_KEY_USERID", userId!!)
                // hasUserId is checked after the userId is written to prefs. The two requests
                // start as separate coroutines, so their handlers may run in either order.
                if (BuddhaAppUtils.hasUserId()){
                    Log.i("logUser", "begin get user info")
                    getUserInfo()
                }
                if (BuddhaAppUtils.hasUserId()){
                    Log.i("logUser", "begin get monk info")
                    getMonkInfo()
                }
            }
        }else{
            Log.d("logUser", "end deviceActivate failed " + Gson().toJson(result))
        }
        Log.i("logGeniusConfig", "begin fetch config")
        fetchConfigInfo()
    }

    /**
     * finishedCallback runs on the main thread after the local ids have been cleared, whether the
     * server call succeeded or not.
     */
    fun deviceDeactivate(finishedCallback: CallbackVoid2Void) {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            ServiceProvider.getAiBuddhaRetrofit()
            var result: AiBuddhaResponse<Void>
            try {
                val response: AiBuddhaResponse<Void> = ServiceProvider.getApiServices().deviceDeactivate(
                    AiBuddhaUserUidRequest(
                        uid = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId != "0"){
                            // The cached userId is used unless it is empty or "0". For example, if
                            // userId is "0" and prefs hold "abc", then "abc" is sent and also
                            // cached into BuddhaAppUtils.userId. If prefs hold nothing, the
                            // default "" is sent.
                            BuddhaAppUtils.userId!!
                        } else{
                            var userId = ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "")
                            BuddhaAppUtils.userId = userId
                            userId
                        }
                    )
                )
                Log.d("TAG_RETROFIT", "response: $response")
                result = response
            } catch (err: Exception) {
                Log.d("TAG_RETROFIT", "response-error: " + err.message)
                result = AiBuddhaResponse(-1000, err.message)
            }
            withContext(Dispatchers.Main) {
                handleDeviceDeactivate(result, finishedCallback)
            }
        }
    }

    private fun handleDeviceDeactivate(result: AiBuddhaResponse<Void>?, finishedCallback: CallbackVoid2Void) {
        Log.i("logUser", "deviceDeactivate result:" + Gson().toJson(result))
        // The clearing does not depend on result, so a failed deactivation still removes the local
        // user and monk records.
        BuddhaAppUtils.userId = ""
        ServiceProvider.getPrefsStore().putString("SP_KEY_USERID", "")
        ServiceProvider.getPrefsStore().putString("SP_KEY_USER_REGISTER_MONK", "")
        activation.ActivateState.isActivating = false
        finishedCallback.invoke()
    }

    /**
     * Public, so it can be called on its own as well as after activation; each successful call
     * saves the config again.
     */
    fun fetchConfigInfo() {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            ServiceProvider.getAiBuddhaRetrofit()
            var result: AiBuddhaResponse<AIBuddhaConfig>
            try {
                val response: AiBuddhaResponse<AIBuddhaConfig> = ServiceProvider.getApiServices().fetchConfig()
                Log.d("TAG_RETROFIT", "response: $response")
                result = response
            } catch (err: Exception) {
                Log.d("TAG_RETROFIT", "response-error: " + err.message)
                result = AiBuddhaResponse(-1000, err.message)
            }
            withContext(Dispatchers.Main) {
                handleFetchConfigInfo(result)
            }
        }
    }

    private fun handleFetchConfigInfo(result: AiBuddhaResponse<AIBuddhaConfig>?) {
        Log.i("logGeniusConfig", "result:" + Gson().toJson(result))
        val config = result?.data
        if (config != null){
            Log.i("logGeniusConfig", "fetch config success " + Gson().toJson(config))
            // The config is saved before the speech key and region are read.
            BuddhaAppUtils.saveAppConfig(config)
            val properties = Bundle()
            val spKey = BuddhaAppUtils.getSpeechSubscriptionKey()
            val spRegion = BuddhaAppUtils.getSpeechRegion()
            // TTS is set up only when both values are non-empty; otherwise TtsManager is left as
            // it was. Each successful fetch calls init again.
            if (!TextUtils.isEmpty(spKey) && !TextUtils.isEmpty(spRegion)){
                properties.putString("MircoSoftSpeechSubscriptionKey", spKey)
                properties.putString("MircoSoftSpeechRegion", spRegion)
                TtsManager.init(MainThreadUtils.getContext(), TtsType.Microsoft, properties)
                // Turns the logger off right after init, on the instance that init has just set
                // up.
                TtsManager.instance.logger?.enabled = false
            }
        }else{
            Log.d("logGeniusConfig", "end fetch config info failed " + Gson().toJson(result))
        }
    }

    // getMonkInfo
    fun getMonkInfo() {
        // The userId is chosen the same way as in deviceDeactivate: the cached value unless it is
        // empty or "0", else the value from prefs, which is also cached.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            ServiceProvider.getAiBuddhaRetrofit()
            var result: AiBuddhaResponse<AIBuddhaRegisterMonkInfo>
            try {
                val response: AiBuddhaResponse<AIBuddhaRegisterMonkInfo> = ServiceProvider.getApiServices()
                    .getMonkInfo(
                        AiBuddhaUserRequest(
                            userId = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId != "0"){
                                BuddhaAppUtils.userId!!
                            } else{
                                var userId = ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "")
                                BuddhaAppUtils.userId = userId
                                userId
                            }
                        )
                    )
                Log.d("TAG_RETROFIT", "response: $response")
                result = response
            }
            catch (err: Exception) {
                Log.d("TAG_RETROFIT", "response-error: " + err.message)
                result = AiBuddhaResponse(-1000, err.message)
            }
            withContext(Dispatchers.Main) {
                handleMonkInfo(result)
            }
        }
    }

    /**
     * On failure nothing is written, so the monk records from an earlier success stay in prefs.
     */
    private fun handleMonkInfo(result: AiBuddhaResponse<AIBuddhaRegisterMonkInfo>?) {
        Log.i("logUser", "monk info result:" + Gson().toJson(result))
        if (result?.data != null){
            Log.d("logUser", "monk info:" + Gson().toJson(result.data))
            Log.d("logUser", "get monk info success")
            // This let runs on the object itself, not on result. It returns the JSON, or "" if
            // toJson throws, so the prefs write always gets a string.
            ServiceProvider.getPrefsStore().putString("SP_KEY_USER_REGISTER_MONK", let {
                try {
                    return@let Gson().toJson(result.data)
                } catch (e: Exception) {
                }
                ""
            })
            val monkInfo = result.data
            val monkName = monkInfo?.monkName
            // monkName can be null here; the same value goes into monkNickName and into prefs.
            BuddhaAppUtils.monkNickName = monkName
            ServiceProvider.getPrefsStore().putString("SP_KEY_USER_MONK_NAME", monkName)
        }else{
            Log.d("logUser", "get monk info failed")
        }
    }

    // getUserInfo
    fun getUserInfo() {
        // The same userId choice as in getMonkInfo; both can read prefs and write
        // BuddhaAppUtils.userId at the same time from the IO pool.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            ServiceProvider.getAiBuddhaRetrofit()
            var result: AiBuddhaResponse<AiBuddhaUserInfo>
            try {
                val response: AiBuddhaResponse<AiBuddhaUserInfo> = ServiceProvider.getApiServices()
                    .getUserInfo(
                        AiBuddhaUserRequest(
                            userId = if (!TextUtils.isEmpty(BuddhaAppUtils.userId) && BuddhaAppUtils.userId != "0"){
                                BuddhaAppUtils.userId!!
                            } else{
                                var userId = ServiceProvider.getPrefsStore().getString("SP_KEY_USERID", "")
                                BuddhaAppUtils.userId = userId
                                userId
                            }
                        )
                    )
                Log.d("TAG_RETROFIT", "response: $response")
                result = response
            }
            catch (err: Exception) {
                Log.d("TAG_RETROFIT", "response-error: " + err.message)
                result = AiBuddhaResponse(-1000, err.message)
            }
            withContext(Dispatchers.Main) {
                handleUserInfo(result)
            }
        }
    }

    /**
     * A failed lookup leaves BuddhaAppUtils.userInfo and SP_KEY_USER_INFO unchanged.
     */
    private fun handleUserInfo(result: AiBuddhaResponse<AiBuddhaUserInfo>?) {
        Log.i("logUser", "userInfo result:" + Gson().toJson(result))
        if (result?.data != null){
            Log.d("logUser", "userInfo:" + Gson().toJson(result.data))
            Log.d("logUser", "get user success")
            result.data?.let {
                // The in-memory userInfo is set first, because the JSON below is made from
                // BuddhaAppUtils.userInfo and not from it directly.
                BuddhaAppUtils.userInfo = it
                // The same let-on-this pattern as in handleMonkInfo: it returns the serialized
                // user, or "" if serializing throws.
                ServiceProvider.getPrefsStore().putString("SP_KEY_USER_INFO", let {
                    try {
                        return@let Gson().toJson(BuddhaAppUtils.userInfo)
                    } catch (e: Exception) {
                    }
                    ""
                })
            }
        }else{
            Log.d("logUser", "get user failed")
        }
    }

}

