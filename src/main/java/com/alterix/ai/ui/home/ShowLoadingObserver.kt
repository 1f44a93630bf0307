/*
 * Observer that switches the home screen between its recording and idle layouts, doing nothing
 * while the fragment is not ready.
 */
package com.alterix.ai.ui.home

import android.view.View

/**
 * true means recording: the list, the scenes and the buttons are hidden and sending is disabled.
 * false restores them and enables sending.
 */
class ShowLoadingObserver(private val homeFragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(isRecording: Boolean) {
        if (!homeFragment.ready()) {
            return
        }
        if (isRecording) {
            homeFragment.mViewBinding!!.layoutLastVoiceRecord.root.visibility = View.GONE
            homeFragment.mViewBinding!!.recyclerView.visibility = View.GONE
            homeFragment.mViewBinding!!.sceneContainer.visibility = View.GONE
            // postValue delivers the value to canSend observers later on the main thread, not
            // during this call.
            homeFragment.mViewModel.canSend.postValue(false)
            homeFragment.mViewBinding!!.layoutHomeBottom.flVoiceLayout.visibility = View.GONE
            homeFragment.toggleRotation(true)
            // The reset to 0 is needed here because ProgressObserver ignores values of 0 and
            // below, so it never clears the bar itself.
            homeFragment.mViewBinding!!.layoutHomeBottom.ivVoiceRecording.setProgress(0)
            homeFragment.mViewBinding!!.layoutHomeBottom.flVoiceRecordingLayout.visibility = View.VISIBLE
            homeFragment.mViewBinding!!.layoutHomeBottom.ivDailyAwaken.visibility = View.GONE
            homeFragment.mViewBinding!!.layoutHomeBottom.ivKeyboard.visibility = View.GONE
        } else {
            // Runs before the list, the scenes and the buttons are shown again.
            homeFragment.refreshLastVoiceRecord()
            // This branch does not set layoutLastVoiceRecord's visibility itself, unlike the true
            // branch, which hides it.
            homeFragment.mViewBinding!!.recyclerView.visibility = View.VISIBLE
            homeFragment.mViewBinding!!.sceneContainer.visibility = View.VISIBLE
            //设置按钮可见
            homeFragment.mViewBinding!!.layoutHomeBottom.flVoiceLayout.visibility = View.VISIBLE
            homeFragment.toggleRotation(false)
            homeFragment.mViewBinding!!.layoutHomeBottom.ivDailyAwaken.visibility = View.VISIBLE
            homeFragment.mViewBinding!!.layoutHomeBottom.ivKeyboard.visibility = View.VISIBLE
            // The recording layout is hidden only after the idle controls are visible again.
            homeFragment.mViewBinding!!.layoutHomeBottom.flVoiceRecordingLayout.visibility = View.GONE
            homeFragment.mViewModel.canSend.postValue(true)
        }
    }
}
