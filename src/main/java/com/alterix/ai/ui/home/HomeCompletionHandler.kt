package com.alterix.ai.ui.home

import android.view.View
import com.alterix.ai.base.utils.SharedInstances

/**
 * Runs when the last recording has played to its end: the wave stops, its moving copy goes and
 * the label is back in place; the player is released.
 */
class HomeCompletionHandler(private val homeFragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        homeFragment.waveAnimator?.cancel()
        homeFragment.waveCopyAnimator?.cancel()
        homeFragment.waveAnimator = null
        homeFragment.waveCopyAnimator = null
        val lastVoiceRecord = homeFragment.mViewBinding?.layoutLastVoiceRecord
        if (lastVoiceRecord != null) {
            lastVoiceRecord.rlWaveContainer.removeView(homeFragment.waveCopyView)
            lastVoiceRecord.tvVoiceWave.visibility = View.VISIBLE
            lastVoiceRecord.tvVoiceWave.translationX = 0f
        }
        SharedInstances.voiceRecordPlayer?.release()
        SharedInstances.voiceRecordPlayer = null
    }
}
