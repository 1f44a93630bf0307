package com.alterix.ai.base.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Callback for a denied permission: when confirmed, opens the app's system settings page,
 * otherwise reports the denial to [listener].
 */
fun AiBuddhaBaseActivity.requestPermissionWhenDenied(
    manifest: String,
    listener: (Boolean) -> Unit,
): (Boolean) -> Unit = request@ { value ->
    if (!value) {
        // listener is called only on this path, with false; the settings path never calls it.
        listener(false)
        return@request
    }
    // Only RECORD_AUDIO gets a code onActivityResult acts on; other permissions launch with 0.
    val resultCode = when (manifest) {
        Manifest.permission.RECORD_AUDIO -> audioPermissionRequestCode
        else -> 0
    }
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivityForResult(intent, resultCode)
}
