/*
 * Acts as the callback for saveBitmapToFile. On success it opens the system share sheet with
 * localized title and content strings and the saved file, handing ShareImageFailureCallback to
 * report a share failure. On failure it does nothing.
 */
package com.alterix.ai.ui.home.dailyawaken

import com.alterix.ai.StringRes
import com.alterix.ai.base.utils.SystemShareInfo
import com.alterix.ai.base.utils.Intents
import java.io.File

class ShareImageCallback(private val activity: DailyAwakenActivityAiBuddha) : (Boolean, File?) -> Unit {
    override fun invoke(success: Boolean, file: File?) {
        if (success) {
            Intents.openSystemShare(
                activity,
                SystemShareInfo(
                    activity.getString(StringRes.flowing_system_share_title),
                    activity.getString(StringRes.flowing_system_share_content),
                    file
                ),
                ShareImageFailureCallback(activity)
            )
        }
    }
}
