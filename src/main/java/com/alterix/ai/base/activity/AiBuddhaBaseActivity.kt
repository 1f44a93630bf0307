/*
 * Base activity that makes the status bar transparent on creation and, on Android 10 and later,
 * sets the navigation bar color. It logs each permission result for its own request code. When the
 * settings page that requestPermissionWhenDenied opened with the audio code returns, it asks for
 * the microphone permission again.
 */
package com.alterix.ai.base.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.alterix.ai.StatusBarUtils
import permission.PermissionHelper
import res.AppColorRes

open class AiBuddhaBaseActivity : AppCompatActivity() {
    private val permissionRequestCode = 10000
    /**
     * Public so that requestPermissionWhenDenied can pass it as the request code when it opens the
     * app settings page.
     */
    val audioPermissionRequestCode = 10001

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // permissions and grantResults line up by index, so grantResults[i] is the outcome for
            // permissions[i].
            for (i in permissions.indices) {
                Log.i("logPermission", "onRequestPermissionsResult at $i is ${permissions[i]}")
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("logPermission", "onRequestPermissionsResult granted true")
                } else {
                    Log.i("logPermission", "onRequestPermissionsResult granted false")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the app settings page: handle the audio permission again.
        if (requestCode == audioPermissionRequestCode) {
            PermissionHelper.requestPermission(this, Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this, true)
        // navbar color.
        val appNavbarColor = AppColorRes.app_navbar_color
        // On older versions the navigation bar keeps the color from the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            window.navigationBarColor = getColor(appNavbarColor)
    }
}
