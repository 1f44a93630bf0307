package com.alterix.ai.data.user

/**
 * Called when a request has finished, with nothing to hand over.
 */
fun interface CallbackVoid2Void {
    fun invoke()
}
