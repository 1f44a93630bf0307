/*
 * Holds the home chat screen's UI state as LiveData and starts streamed chat requests whose
 * progress comes back as StreamingTrack values through callbacks. clickThemePrompts builds a
 * StreamRequest from a tapped theme prompt under one session code kept in preferences and passes
 * it to requestStream. requestStream reports a starting track at once, then runs
 * RequestStreamCoroutine in viewModelScope. showFragment swaps the container's fragment and keeps
 * pageState in step with it.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import model.ChatMessage
import com.alterix.ai.base.activity.BaseViewModel
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.StreamingTrack
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import java.util.UUID

/**
 * 首頁聊天畫面的 ViewModel
 * 遵循 MVVM 模式，負責處理 UI 狀態與後端流式資料溝通
 */
class HomeChatViewModel : BaseViewModel() {

    /**
     * It is 0 while a HomeFragment is shown through showFragment, and 1 for any other fragment.
     */
    @JvmField
    val pageState = MutableLiveData<Int>(0)

    val isRecording = MutableLiveData<Boolean>(false)

    @JvmField
    val recordSeconds = MutableLiveData<Int>(0)

    val canSend = MutableLiveData<Boolean>(true)

    @JvmField
    val isSpeaking = MutableLiveData<Boolean>(false)

    val isStreaming = MutableLiveData<Boolean>(false)

    val isRetrying = MutableLiveData<Boolean>(false)

    /**
     * Starts with no value, so observers get nothing until it is first set.
     */
    @JvmField
    val speakIndex = MutableLiveData<Int>()

    /**
     * Made with no replay, so collectors only get values emitted after they subscribe.
     */
    val events: MutableSharedFlow<StreamingTrack> = MutableSharedFlow()


    /**
     * 點擊提示詞時呼叫
     *
     * @param data 要發送的訊息
     */
    fun clickThemePrompts(data: ChatMessage,
                   onStreamCallback: (StreamingTrack, StreamRequest, HomeChatViewModel) -> Unit) : Call?{
        // Set through value, so this must run on the main thread; nothing in this class sets it
        // back to true.
        canSend.value = false

        val themePrompt = data.themePrompt
        // One session code is reused for every theme prompt, across launches too: the stored one
        // if present, otherwise a new random UUID that is then saved.
        var fixedSessionCode = ServiceProvider.getPrefsStore().getString("fix_session_code", "")
        if (TextUtils.isEmpty(fixedSessionCode)) {
            fixedSessionCode = UUID.randomUUID().toString()
            if (!TextUtils.isEmpty(fixedSessionCode)) {
                ServiceProvider.getPrefsStore().putString("fix_session_code", fixedSessionCode)
            }
        }

        val request = StreamRequest(
            userSingleMessage = themePrompt.prompt,
            sessionCode = fixedSessionCode,
            themeCode = themePrompt.thCode,
            userId = StreamClient.getUserId()
        )

        val call = requestStream(request) { track -> onStreamCallback(track, request, this) }
        return call
    }

    fun requestStream(request: StreamRequest, streamCallback: (StreamingTrack) -> Unit) : Call? {

        // The caller gets this track with status 1 before any network work starts.
        val track = StreamingTrack(1)
        track.status = 1
        streamCallback.invoke(track)
        var realTimeCall : Call? = null
        // Undispatched, the stream's Call is there before this returns, for pause and stop.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // A one-element array lets run() hand the created Call back out.
            val call = arrayOfNulls<Call>(1)
            RequestStreamCoroutine(call, request, track, this@HomeChatViewModel, streamCallback).run()
            realTimeCall = call[0]
        }

        // This is only non-null if the coroutine reached the assignment before it first suspended.
        return realTimeCall
    }

    /** Fetches the special scenes' themes into the preferences, for the welcome and the talks. */
    fun getSpecilSceneTheme() {
        // Runs on IO and returns at once; the result is not awaited here.
        viewModelScope.launch(Dispatchers.IO) { specialSceneThemeRequest() }
    }

    /** Fetches the scene buttons' themes into the preferences. */
    fun getThemePrompts() {
        viewModelScope.launch(Dispatchers.IO) { themePromptsRequest() }
    }


    /**
     * 提供顯示 Fragment 的功能
     *
     * @param fragmentManager 用於交易 Fragment 切換
     * @param fragment 要顯示的目標 Fragment
     */
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        pageState.setValue(if (fragment is HomeFragment) 0 else 1)

        fragmentManager.beginTransaction().apply {
            val containerId = com.alterix.ai.R.id.homeFragmentContainer
            replace(containerId, fragment, "")
            addToBackStack(null)
            // commit only schedules the transaction, so the new fragment is not in place when this
            // returns.
            commit()
        }
    }

}
