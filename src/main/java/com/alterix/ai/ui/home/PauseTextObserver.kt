/*
 * Switches the bottom row of the top tip between its pause state and its open-text state, ignoring
 * calls while the fragment is not ready. On false, the row is made INVISIBLE, which unlike GONE
 * keeps its layout space, and the tip lines are recalculated.
 */
package com.alterix.ai.ui.home

import android.view.View
import com.alterix.ai.R

class PauseTextObserver(private val homeFragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(canPause: Boolean) {
        if(!homeFragment.ready()){
            return
        }
        // true shows the expand row with the pause label and icon.
        if (canPause) {
            homeFragment.mViewBinding!!.llTopTipBottomView.visibility = View.VISIBLE
            homeFragment.mViewBinding!!.tvTipOpen.text = homeFragment.getString(R.string.chat_stream_pause)
            homeFragment.mViewBinding!!.ivTipOpenIcon.setBackgroundResource(R.drawable.pause_icon)
        } else {
            homeFragment.mViewBinding!!.llTopTipBottomView.visibility = View.INVISIBLE
            homeFragment.mViewBinding!!.tvTipOpen.text = homeFragment.getString(R.string.open_text)
            homeFragment.mViewBinding!!.ivTipOpenIcon.setBackgroundResource(R.drawable.open_text_down_icon)
            homeFragment.calculateTopTipLines()
        }
    }
}
