/*
 * Starts recognition only when the retry result is true; a false result is ignored.
 */
package com.alterix.ai.ui.home.chat.voice

internal class StartRecordRetryCallback(
    val input: VoiceRecordInput
) : Function1<Boolean, Unit> {

    override fun invoke(retry: Boolean) {
        if (retry) {
            this.input.startRecognition()
        }
    }
}
