package com.alterix.ai.ui.home.chat.voice

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class StartRecordRetryCallback(
    val input: VoiceRecordInput
) : Function1<Boolean, Unit> {

    /**
     * Only a permission granted on the settings page starts recognition; a dismissed dialog or a
     * permission still denied does nothing.
     */
    override fun invoke(retry: Boolean) {
        if (ContextCompat.checkSelfPermission(input.fragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            this.input.startRecognition()
        }
    }
}
