/*
 * Passes the click flag to sceneContainer.updateClick while the fragment is ready; otherwise the
 * flag is dropped.
 */
package com.alterix.ai.ui.home

class SceneClickObserver(private val homeFragment: HomeFragment) : (Boolean) -> Unit {

    override fun invoke(t: Boolean) {
        if (!this.homeFragment.ready()) {
            return
        }
        homeFragment.mViewBinding!!.sceneContainer.updateClick(t)
    }
}
