/*
 * Callback that forwards each process step number to the owner's playStage.
 */
package com.alterix.ai.ui.home.garvonor.view

class GarvonorSurfaceViewStepListener(private val owner: GarvonorSurfaceView): (Int) -> Unit {
    override fun invoke(processStep: Int) {
        owner.playStage(processStep)
    }
}
