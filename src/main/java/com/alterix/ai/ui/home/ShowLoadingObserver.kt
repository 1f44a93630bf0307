package com.alterix.ai.ui.home

import android.view.View

/**
 * true means loading: controls are hidden and sending is disabled. false restores them and enables
 * sending.
 */
class ShowLoadingObserver(private val homeFragment: HomeFragmentAiBuddha) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (!homeFragment.ready()) {
            return
        }
        if (show) {
            homeFragment.binding!!.qualityLayout.root.visibility = View.GONE
            homeFragment.binding!!.seekBarArea.visibility = View.GONE
            homeFragment.binding!!.seekBar.visibility = View.GONE
            // postValue applies on the main thread later, so canSend is not yet updated when this
            // returns.
            homeFragment.mViewModel.canSend.postValue(false)
            homeFragment.binding!!.toolbar.daySelectedStyle.visibility = View.GONE
            homeFragment.toggleRotation(true)
            // Resets progress to 0; ProgressObserver then moves it only with positive values.
            homeFragment.binding!!.toolbar.rangePaint.setProgress(0)
            homeFragment.binding!!.toolbar.dayTodayStyle.visibility = View.VISIBLE
            homeFragment.binding!!.toolbar.yearStyle.visibility = View.GONE
            homeFragment.binding!!.toolbar.yearSelectedStyle.visibility = View.GONE
        } else {
            // Runs before the seek bar and toolbar styles are shown again.
            homeFragment.refreshLastVoiceRecord()
            homeFragment.binding!!.seekBarArea.visibility = View.VISIBLE
            homeFragment.binding!!.seekBar.visibility = View.VISIBLE
            //设置按钮可见
            homeFragment.binding!!.toolbar.daySelectedStyle.visibility = View.VISIBLE
            homeFragment.toggleRotation(false)
            homeFragment.binding!!.toolbar.yearStyle.visibility = View.VISIBLE
            homeFragment.binding!!.toolbar.yearSelectedStyle.visibility = View.VISIBLE
            homeFragment.binding!!.toolbar.dayTodayStyle.visibility = View.GONE
            homeFragment.mViewModel.canSend.postValue(true)
        }
    }
}
