/*
 * Routes home-screen clicks by an integer action code to one of several behaviours: replaying the
 * last voice recording with a scrolling wave, speaking the session code through TtsManager,
 * opening settings, launching feature activities or the chat fragment, and folding or unfolding
 * the top tip text. All state it reads and writes lives on the HomeFragment, so each instance
 * carries only the fragment and a fixed action code. Playback shares the single MediaPlayer in
 * SharedInstances.voiceRecordPlayer, which actions 10 and 11 tear down before use. Action 10's
 * waveAnimator relies on HomeAnimatorListener to add and remove the copy wave view.
 */
package com.alterix.ai.ui.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import com.alterix.ai.R
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import com.alterix.ai.ui.home.dailyawaken.DailyAwakenActivityAiBuddha
import com.alterix.ai.ui.home.garvonor.GarvonorActivityAiBuddha
import com.alterix.ai.ui.home.wishtree.WishTreeActivityAiBuddha
import com.alterix.ai.ui.jingwen.TingJingWenActivityAiBuddha
import com.alterix.ai.ui.muyu.WoodFishActivityAiBuddha
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.ui.home.chat.AiBuddhaChatFragment
import app.tts.TtsManager
import util.ClickUtils
import com.alterix.ai.base.utils.SharedInstances

class HomeClickListener(val fragment: HomeFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            when (action) {


                10 -> {
                    adjustTopTipHeight()
                    // If a wave is already scrolling, both animators are cancelled first. Cancel
                    // fires HomeAnimatorListener.onAnimationEnd, which hides tvVoiceWave and
                    // removes the copy, so visibility is set back to VISIBLE only after the
                    // cancels.
                    if (waveAnimator != null && waveCopyAnimator != null) {
                        waveAnimator?.cancel()
                        waveCopyAnimator?.cancel()
                        waveAnimator = null
                        waveCopyAnimator = null
                        binding.layoutLastVoiceRecord.rlWaveContainer.removeView(waveCopyView)
                        binding.layoutLastVoiceRecord.tvVoiceWave.visibility =
                            View.VISIBLE
                    }
                    // 播放上次录音
                    BuddhaAppUtils.lastVoiceInfo?.apply {
                        val path = filePath
                        requireContext()
                        val onComplete = HomeCompletionHandler(fragment)
                        try {
                            // setDataSource is only valid on a MediaPlayer in its idle state, so
                            // each click discards the shared player and builds a new one. A player
                            // that is still playing is stopped and released first.
                            val player = SharedInstances.voiceRecordPlayer
                            if (player != null) {
                                if (player.isPlaying) {
                                    SharedInstances.voiceRecordPlayer?.stop()
                                    SharedInstances.voiceRecordPlayer?.release()
                                }
                                SharedInstances.voiceRecordPlayer = null
                            }
                            // After the block above the field is null in every case, so this
                            // branch always runs and installs the completion handler on the new
                            // player.
                            if (SharedInstances.voiceRecordPlayer == null) {
                                val newPlayer = MediaPlayer()
                                SharedInstances.voiceRecordPlayer = newPlayer
                                newPlayer.setOnPreparedListener { }
                                SharedInstances.voiceRecordPlayer?.setOnCompletionListener { onComplete() }
                            }
                            if (path != null) {
                                SharedInstances.voiceRecordPlayer?.setDataSource(path)
                                SharedInstances.voiceRecordPlayer?.isLooping = false
                                // prepare() is synchronous, so start() follows directly without
                                // waiting on the prepared listener. An IOException or
                                // IllegalStateException here lands in the catch below.
                                SharedInstances.voiceRecordPlayer?.prepare()
                                SharedInstances.voiceRecordPlayer?.start()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Nothing plays, so the playing animation does not start.
                            return
                        }
                        // The scroll distance is the wave view's width as measured at click time,
                        // so a view that has not been laid out gives 0 and the wave does not move.
                        waveScrollOffset =
                            binding.layoutLastVoiceRecord.tvVoiceWave.width
                        waveAnimator = ObjectAnimator.ofFloat(
                            binding.layoutLastVoiceRecord.tvVoiceWave,
                            "translationX",
                            0f,
                            -waveScrollOffset.toFloat(),
                        ).apply {
                            duration = 4000L
                            // The type-1 listener adds and animates the copy view when this
                            // animator starts, and hides tvVoiceWave when it is cancelled.
                            addListener(HomeAnimatorListener(fragment, 1))
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.RESTART
                            start()
                        }
                    }
                }

                11 -> {
                    // Action 11 reads the session code aloud only when pageState is 0 and the code
                    // is non-empty. Any other page state just re-adjusts the tip height.
                    if (mViewModel.pageState.value == 0) {
                        if (ChatHistoryManager.sessionCode.isNotEmpty()) {
                            val player = SharedInstances.voiceRecordPlayer
                            if (player != null) {
                                if (player.isPlaying) {
                                    SharedInstances.voiceRecordPlayer?.stop()
                                    SharedInstances.voiceRecordPlayer?.release()
                                }
                                SharedInstances.voiceRecordPlayer = null
                            }
                            // pause() rather than cancel() fires no onAnimationEnd, so the copy
                            // view stays attached and the wave freezes in place while speech
                            // plays.
                            if (waveAnimator != null && waveCopyAnimator != null) {
                                waveAnimator?.pause()
                                waveCopyAnimator?.pause()
                            }
                            // The callback is cached on the fragment, so repeated clicks register
                            // it with TtsManager only once.
                            if (speechCallback == null) {
                                val callback = SpeechCallback(fragment, 0)
                                speechCallback = callback
                                TtsManager.addSpeechCallback(callback)
                            }
                            TtsManager.initSetVoiceName("zh-CN-YunzeNeural")
                            TtsManager.speak(ChatHistoryManager.sessionCode)
                        }
                    } else adjustTopTipHeight()
                }

                12 -> {
                    // 添加旋转动画到 binding.ivSetting
                    if (!ClickUtils.isFastClick()) {
                        val rotationAnimator = ObjectAnimator.ofFloat(
                            binding.ivSetting,
                            View.ROTATION,
                            0f,
                            45f // 顺时针旋转45度
                        ).apply {
                            duration = 400 // 动画持续时间（毫秒）
                        }
                        rotationAnimator.start()

                        // The 400 ms delay equals the rotation duration, so settings open after
                        // the icon has finished turning 45 degrees.
                        MainThreadUtils.postDelayed({
                            OpenSettingsAction(fragment).invoke()
                        }, 400)
                    }
                }

                0 -> {
                    // Actions 0 to 3 launch a feature only while its tip surround is visible, and
                    // reset pageState to 0 before starting the activity. Actions 4 to 7 open the
                    // same four activities without that check.
                    if (binding.layoutHomeRight.rlGarvonorTipSurround.visibility == View.VISIBLE) {
                        mViewModel.pageState.value = 0
                        GarvonorActivityAiBuddha.start(fragment.requireActivity())
                    }
                }

                1 -> {
                    if (binding.layoutHomeRight.rlBookTipSurround.visibility == View.VISIBLE) {
                        mViewModel.pageState.value = 0
                        TingJingWenActivityAiBuddha.start(fragment.requireActivity())
                    }
                }

                2 -> {
                    if (binding.layoutHomeRight.rlWoodfishTipSurround.visibility == View.VISIBLE) {
                        mViewModel.pageState.value = 0
                        WoodFishActivityAiBuddha.start(fragment.requireActivity())
                    }
                }

                3 -> {
                    if (binding.layoutHomeRight.rlWishtreeTipSurround.visibility == View.VISIBLE) {
                        mViewModel.pageState.value = 0
                        WishTreeActivityAiBuddha.start(fragment.requireActivity())
                    }
                }

                4 -> {
                    mViewModel.pageState.value = 0
                    GarvonorActivityAiBuddha.start(fragment.requireActivity())
                }

                5 -> {
                    mViewModel.pageState.value = 0
                    TingJingWenActivityAiBuddha.start(fragment.requireActivity())
                }

                6 -> {
                    mViewModel.pageState.value = 0
                    WoodFishActivityAiBuddha.start(fragment.requireActivity())
                }

                7 -> {
                    mViewModel.pageState.value = 0
                    WishTreeActivityAiBuddha.start(fragment.requireActivity())
                }

                8 -> {
                    // Action 8 passes a new chat fragment and the activity's fragment manager to
                    // the view model, which does the showing.
                    mViewModel.showFragment(requireActivity().supportFragmentManager, AiBuddhaChatFragment())
                }

                9 -> {
                    DailyAwakenActivityAiBuddha.start(fragment.requireActivity())
                }

                else -> {
                    // The default branch is the tip fold toggle. While a stream is running it only
                    // cancels welcomeRequestCall and leaves the fold state unchanged.
                    if (mViewModel.isStreaming.value == true) {
                        welcomeRequestCall?.cancel()
                    } else {
                        // Collapsing flips the flag, hands sizing back to resetVoiceState and
                        // adjustTopTipHeight, and restores the open label and down icon.
                        if (isTextOpen) {
                            isTextOpen = !isTextOpen
                            resetVoiceState()
                            adjustTopTipHeight()
                            binding.tvTipOpen.text = getString(R.string.open_text)
                            binding.ivTipOpenIcon.setBackgroundResource(R.drawable.open_text_down_icon)
                        } else {
                            isTextOpen = !isTextOpen
                            //  口播文一共几行
                            val layoutHeight =
                                if (topTipLineCount <= 4) (topTipLineCount * 36.5).toFloat() else ((topTipLineCount-1) * 41).toFloat()

                            Log.d(TAG, "layoutHeight $layoutHeight")
                            binding.rlTopTip.setBackgroundResource(R.drawable.home_top_txt_big_bg)
                            val layoutParams = binding.rlTopTip.layoutParams
                            val scale =
                                requireContext().resources.displayMetrics.density // 获取设备密度因子
                            // Adding 0.5 before truncating rounds to the nearest pixel. At density
                            // 3, 109.5 dp gives 328.5 + 0.5 = 329 px, and 205 dp gives 615.5
                            // truncated to 615 px.
                            val heightInPx =
                                (layoutHeight * scale + 0.5f).toInt() // 将dp转换为像素值
                            layoutParams.height = heightInPx
                            // Assigning layoutParams back triggers a new layout, which is what
                            // makes the changed height take effect.
                            binding.rlTopTip.layoutParams = layoutParams
                            binding.tvTipOpen.text = getString(R.string.fold_text)
                            binding.ivTipOpenIcon.setBackgroundResource(R.drawable.fold_text_up_icon)
                        }
                    }
                }
            }
        }
    }
}
