package com.alterix.ai.ui.home

class PauseAnimatorAction(private val homeFragment: HomeFragmentAiBuddha) : () -> Unit {

    override fun invoke() {
        val rotationAnimator = homeFragment.rotationAnimator
        // Pauses only if both animators exist; otherwise neither is paused.
        if (null != rotationAnimator && null != homeFragment.backgroundRotationAnimator) {
            rotationAnimator.pause()
            homeFragment.backgroundRotationAnimator?.pause()
        }
    }
}
