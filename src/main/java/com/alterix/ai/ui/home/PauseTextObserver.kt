package com.alterix.ai.ui.home

import android.view.View
import com.alterix.ai.R

class PauseTextObserver(private val homeFragment: HomeFragmentAiBuddha) : (Boolean) -> Unit {

    override fun invoke(canPause: Boolean) {
        if(!homeFragment.ready()){
            return
        }
        // true shows the controls with the pause label and icon.
        if (canPause) {
            homeFragment.binding!!.controls.visibility = View.VISIBLE
            homeFragment.binding!!.timeText.text = homeFragment.getString(R.string.chat_stream_pause)
            homeFragment.binding!!.prevButton.setBackgroundResource(R.drawable.pause_icon)
        } else {
            // INVISIBLE keeps the layout space. The line count is recomputed afterwards.
            homeFragment.binding!!.controls.visibility = View.INVISIBLE
            homeFragment.binding!!.timeText.text = homeFragment.getString(R.string.open_text)
            homeFragment.binding!!.prevButton.setBackgroundResource(R.drawable.open_text_down_icon)
            homeFragment.calculateTopTipLines()
        }
    }
}
