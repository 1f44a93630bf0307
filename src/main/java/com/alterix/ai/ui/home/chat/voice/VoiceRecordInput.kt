/*
 * Drives voice input on the home chat screen. The constructor wires two click listeners, takes the
 * first speech service found by ServiceLoader, initialises it with key and region parameters plus
 * a listener, and builds a countdown timer. startRecord goes through the permission callbacks,
 * which end in startRecognition, where the engine starts and the timer restarts. The callback,
 * listener and timer classes all receive this instance and share its recognizer and timer.
 */
package com.alterix.ai.ui.home.chat.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import asr.AsrEngine
import app.speech.SpeechAsrService
import com.ai.asrservice.AsrType
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.ui.home.HomeFragment
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import databinding.FragmentHomeBinding
import java.util.ServiceLoader
import music.BackgroundMusicPlayer

@SuppressLint("ClickableViewAccessibility")
class VoiceRecordInput(
    @JvmField
    val fragment: HomeFragment,
    binding: FragmentHomeBinding,
    @JvmField val homeViewModel: HomeChatViewModel,
    @JvmField val resultCallback: (String) -> Unit
) : DefaultLifecycleObserver { // 使用 DefaultLifecycleObserver
    @JvmField val logTag = "logSpeechRecognizerVoiceInput"
    /**
     * Recording limit given to the countdown timer: 60 * 1000 = 60,000 ms, one minute.
     */
    @JvmField val maxDurationMs = 60 * 1000L

    /**
     * Stays null when no service is found or loading throws; every later use goes through ?. so
     * voice input then does nothing.
     */
    @JvmField var recognizer: AsrEngine? = null
    @JvmField var countDownTimer: VoiceCountdownTimer? = null
    @JvmField
    var elapsedMillis: Long = 0

    init {
        // 设置点击监听器
        binding.layoutHomeBottom.flVoiceLayout.setOnClickListener(VoiceClickListener(this, 0))
        binding.layoutHomeBottom.flVoiceRecordingLayout.setOnClickListener(VoiceClickListener(this, 1))

        val parameters = Bundle()
        parameters.putString(
            "MircoSoftSpeechSubscriptionKey",
            BuddhaAppUtils.getSpeechSubscriptionKey()
        )
        parameters.putString("MircoSoftSpeechRegion", BuddhaAppUtils.getSpeechRegion())
        // 取第一个可用的语音识别服务
        val iterator = ServiceLoader.load(SpeechAsrService::class.java).iterator()
        // A failure while reading the next provider is caught and treated as no service, so
        // construction still completes.
        val service = try {
            if (iterator.hasNext()) iterator.next() else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        this.recognizer = service as AsrEngine?
        this.recognizer?.init(fragment.requireContext(), "en-US", AsrType.Microsoft, parameters)
        this.recognizer?.setListener(VoiceRecordCallback(this))
        //创建计时器
        this.countDownTimer = VoiceCountdownTimer(this, maxDurationMs)
    }

    fun startRecord() {
        this.fragment.checkRecordPermission(StartRecordPermissionCallback(this))
    }

    private fun stopRecord() {
        //停止录音
        this.recognizer?.stopRecord()
        //取消定时器
        this.countDownTimer?.cancel()
    }


    fun startRecognition() {
        val parameters = Bundle()
        parameters.putBoolean("supportZh", true)
        parameters.putBoolean("isSaveFile", true)
        parameters.putString("fileFormat", "wav")
        parameters.putInt(
            "recordType",
            0
        )
        this.recognizer?.startRecognizer(parameters)

        //启动秒数计时器
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    fun switchBottomView(show: Boolean) {
        Log.i(logTag, "switchBottomView $show")
        // postValue allows calls from any thread; observers see the new value on a later
        // main-thread pass.
        this.homeViewModel.isRecording.postValue(show)
        if (!show) {
            BackgroundMusicPlayer.onBottomViewHidden()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops capture when the screen leaves the foreground; the timer keeps running here and is
        // only cancelled in onDestroy or stopRecord.
        recognizer?.stopRecord()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
}
