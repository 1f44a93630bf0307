/*
 * Acts as the failure handler for the share attempt. When success is false, it cancels the
 * previously shown toast kept in SharedInstances, then stores and shows a short toast with the
 * share-failure message.
 */
package com.alterix.ai.ui.home.dailyawaken

import android.widget.Toast
import com.alterix.ai.StringRes
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.base.utils.SharedInstances

class ShareImageFailureCallback(private val activity: DailyAwakenActivityAiBuddha) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            // The toast is built with the context from MainThreadUtils, while the message string
            // comes from the activity.
            val context = MainThreadUtils.getContext()
            val string = activity.getString(StringRes.flowing_system_share_image_fail)
            // 取消上一个提示，只保留最新的 Toast
            SharedInstances.lastToast?.cancel()
            val toast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
            SharedInstances.lastToast = toast
            toast?.show()
        }
    }
}
