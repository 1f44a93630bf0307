package com.alterix.ai.ui.home

class SceneClickObserver(private val homeFragment: HomeFragmentAiBuddha) : (Boolean) -> Unit {

    override fun invoke(t: Boolean) {
        // binding is dereferenced with !!, so this waits for ready().
        if (!this.homeFragment.ready()) {
            return
        }
        homeFragment.binding!!.seekBar.updateClick(t)
    }
}
