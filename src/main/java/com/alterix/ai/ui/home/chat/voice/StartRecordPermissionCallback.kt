/*
 * Handles the record-permission result: a grant starts recognition at once, while a denial asks
 * the fragment to request again with a message, continuing through StartRecordRetryCallback.
 */
package com.alterix.ai.ui.home.chat.voice

import com.alterix.ai.R

internal class StartRecordPermissionCallback(
    val input: VoiceRecordInput
) : Function1<Boolean, Unit> {


    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            this.input.startRecognition()
        } else {
            this.input.fragment.requestPermissionWhenDenied(
                this.input.fragment.getString(R.string.radio_denied_request_msg),
                StartRecordRetryCallback(this.input)
            )
        }
    }
}
