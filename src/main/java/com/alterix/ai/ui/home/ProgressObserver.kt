/*
 * Passes positive recording progress to ivVoiceRecording while the fragment is ready; zero or
 * negative values leave it unchanged.
 */
package com.alterix.ai.ui.home

class ProgressObserver(private val homeFragment: HomeFragment) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        if (!this.homeFragment.ready()) {
            return
        }
        if (progress > 0) {
            this.homeFragment.mViewBinding!!.layoutHomeBottom.ivVoiceRecording.setProgress(progress)
        }
    }
}
