/*
 * Sets the speaker button background to speaker_icon when showAudio is true and to speaker_no_icon
 * when it is false; calls made while the fragment is not ready are dropped.
 */
package com.alterix.ai.ui.home

import com.alterix.ai.R

class VoiceIconObserver(private val homeFragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(showAudio: Boolean) {
        if (!this.homeFragment.ready()) {
            return
        }
        if(showAudio){
            homeFragment.mViewBinding!!.ivSpeaker.setBackgroundResource(R.drawable.speaker_icon)
        }else{
            homeFragment.mViewBinding!!.ivSpeaker.setBackgroundResource(R.drawable.speaker_no_icon)
        }
    }
}
