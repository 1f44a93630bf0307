/*
 * Drives the two-view wave scroll that HomeClickListener action 10 starts. When the main
 * waveAnimator starts, its type-1 listener inflates a copy of the wave view and gives it its own
 * endlessly repeating animator, which carries a type-0 listener. Each type reacts only on end,
 * which for these infinite animators comes from cancel(). Type 0 then removes the copy, and any
 * other type hides tvVoiceWave.
 */
package com.alterix.ai.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alterix.ai.R

// 使用 type 参数区分两种动画监听逻辑
class HomeAnimatorListener(
    val fragment: HomeFragment,
    val type: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        with(fragment) {
            when (type) {
                0 -> {

                }

                else -> {
                    // The copy is inflated with attachToRoot false so that it can be added
                    // explicitly and kept in waveCopyView, where later removal finds it.
                    val waveCopy =
                        LayoutInflater.from(requireContext())
                            .inflate(
                                R.layout.chat_voice_wave_view,
                                binding.layoutLastVoiceRecord.rlWaveContainer,
                                false
                            ) as TextView
                    binding.layoutLastVoiceRecord.rlWaveContainer.addView(waveCopy)
                    waveCopyView = waveCopy
                    // The copy runs from waveScrollOffset to 0 in the same 4000 ms as the original
                    // runs from 0 to minus that offset. With a 300 px offset, at 2000 ms the
                    // original sits at -150 and the copy at 150, so the copy always trails the
                    // original by exactly one width.
                    waveCopyAnimator = ObjectAnimator.ofFloat(
                        waveCopy,
                        "translationX",
                        waveScrollOffset.toFloat(), 0f
                    ).apply {
                        duration = 4000L
                        addListener(
                            HomeAnimatorListener(
                                fragment, 0
                            )
                        )
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART // 每次重复时从起点开始
                        start()
                    }
                }

            }
        }
    }

    /**
     * With infinite repeats this runs only after cancel() or end(), never at the end of a single
     * pass.
     */
    override fun onAnimationEnd(animation: Animator) {
        with(fragment) {
            when (type) {
                0 -> {
                    binding.layoutLastVoiceRecord.rlWaveContainer.removeView(waveCopyView)
                }

                else -> {
                    binding.layoutLastVoiceRecord.tvVoiceWave.visibility =
                        View.GONE
                }

            }
        }
    }

    /**
     * Nothing happens per pass, because RESTART already snaps both views back to their start
     * offsets.
     */
    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            0 -> {
            }

            else -> {
            }
        }
    }
}
