package com.alterix.ai.base.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Callback for a denied permission: when confirmed, opens the app's system settings page,
 * otherwise reports the denial to [listener].
 */
fun AiBuddhaBaseFragment.requestPermissionWhenDenied(
    manifest: String,
    listener: (Boolean) -> Unit,
): (Boolean) -> Unit = request@ { value ->
    if (!value) {
        listener(false)
        return@request
    }
    val resultCode = when (manifest) {
        // Only RECORD_AUDIO uses the fragment's activityResultCode; any other permission opens
        // settings with code 0.
        Manifest.permission.RECORD_AUDIO -> activityResultCode
        else -> 0
    }
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // requireActivity throws IllegalStateException if the fragment is detached when this callback
    // runs.
    val uri = Uri.fromParts("package", requireActivity().packageName, null)
    intent.data = uri
    startActivityForResult(intent, resultCode)
}
