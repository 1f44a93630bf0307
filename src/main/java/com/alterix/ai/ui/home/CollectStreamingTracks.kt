/*
 * Collects the view model's streaming tracks and mirrors each one into the top tip, also feeding
 * it to the speaker when voice playback is on. A track with status 2 gets a pencil icon drawn over
 * a trailing placeholder; any other track shows fullText as it is. If the binding is gone, the
 * track is only logged, though the speaker still receives it.
 */
package com.alterix.ai.ui.home

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import com.alterix.ai.R
import com.alterix.ai.data.ServiceProvider
import kotlinx.coroutines.flow.collectLatest

private const val TAG = "logChatStream"

suspend fun collectStreamingTracks(homeFragment: HomeFragment) {
    homeFragment.mViewModel.events.collectLatest { t ->
        Log.d(
            TAG,
            "homeFragment +++++ collect state-buffer: " + t.text + " "
        )
        // The preference defaults to true, so playback stays on until it is set to false.
        if (ServiceProvider.getPrefsStore().getPreferences()
                .getBoolean("SP_KEY_APP_SETTING_VOICE_PLAYER", true)
        ) {
            homeFragment.textToVoiceSpeaker?.handleTrack(t)
        }
        if (null != homeFragment.mViewBinding) {
            Log.d(TAG, "lines :: " + homeFragment.mViewBinding!!.tvTopTip.lineCount)
            // status 2: partial text, shown with a trailing pencil icon
            if (t.status == 2) {
                val context = homeFragment.requireContext()
                val drawableResId = R.drawable.home_top_tip_pencil
                // The two placeholder characters sp at the end are covered by the ImageSpan set
                // below on the range textLength - 2 to textLength.
                val textWithIcon = t.fullText + " sp"
                val textLength = textWithIcon.length
                val spannableString =
                    SpannableStringBuilder(textWithIcon)
                val drawable = context.resources.getDrawable(drawableResId)
                // This is 16 dp in pixels, rounded: at density 2.75, 16 * 2.75 + 0.5 = 44.5, which
                // truncates to 44.
                drawable.setBounds(
                    0, 0, (16 * context.resources.displayMetrics.density + 0.5f).toInt(),
                    (16 * context.resources.displayMetrics.density + 0.5f).toInt()
                )
                val imageSpan = ImageSpan(drawable)
                val span = SpannableString(textWithIcon)
                spannableString.setSpan(
                    imageSpan,
                    textLength - 2,
                    textLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                homeFragment.mViewBinding!!.tvTopTip.text = spannableString
            } else {
                homeFragment.mViewBinding!!.tvTopTip.text = t.fullText
            }
        } else {
            Log.d(TAG, "home binding null...")
        }
    }
}
