/*
 * Pauses both wave animators together, but only when the fragment holds both; if either is null,
 * neither is paused.
 */
package com.alterix.ai.ui.home

class PauseAnimatorAction(private val homeFragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        val waveAnimator = homeFragment.waveAnimator
        if (null != waveAnimator && null != homeFragment.waveCopyAnimator) {
            waveAnimator.pause()
            homeFragment.waveCopyAnimator?.pause()
        }
    }
}
