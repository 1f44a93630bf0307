package com.alterix.ai.base.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider

class Intents {

    enum class WebUrlConfig(val webUrl: String) {
        APP_TERMS("http://app-legal.example/agreement"),
        APP_POLICY("http://app-legal.example/privacypolicy"),

        /**
         * The about page uses the site root, with no path.
         */
        APP_ABOUT_US("http://app-legal.example")
    }

    companion object {
        /**
         * Opens the system share sheet for the title and text, with the file as an image when
         * there is one. callback gets true once the sheet is started, false when that failed.
         */
        @JvmStatic
        fun openSystemShare(context: Context, info: SystemShareInfo, callback: (Boolean) -> Unit = ignoreShareResult()) {
            val started = try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, info.title)
                intent.putExtra(Intent.EXTRA_TEXT, info.text)
                if (info.file != null) {
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.alterix.ai.fileprovider", info.file))
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    intent.type = "text/plain"
                }
                context.startActivity(Intent.createChooser(intent, info.title))
                true
            } catch (e: RuntimeException) {
                false
            }
            callback(started)
        }
    }
}
