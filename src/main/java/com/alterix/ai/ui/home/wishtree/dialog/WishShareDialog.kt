/*
 * Shows the wish share card and turns it into an image to share. onCreateView inflates the layout
 * and builds the MotionState binding by hand. saveBitmapToFile then draws the topRightSize view
 * into a bitmap on the Default dispatcher, writes it as a PNG in the cache directory, and calls
 * back on Main with a success flag and the file. ShareCallback fits that callback type: on success
 * it passes a SystemShareInfo for the file to d_2.v, then dismisses the dialog or shows a failure
 * toast depending on the result it gets back.
 */
package com.alterix.ai.ui.home.wishtree.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.alterix.ai.R
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.base.utils.SystemShareInfo
import app.databinding.MotionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.n_2
import utils.BitmapFileSaver
import java.io.File

class WishShareDialog : DialogFragment() {

    /**
     * Null until onCreateView runs, and saveBitmapToFile dereferences it with !!, so the view must
     * exist before saving.
     */
    private var binding: MotionState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The card's views are bound here, so saveBitmapToFile finds rl_wish_info (topRightSize).
        val root = inflater.inflate(R.layout.dialog_wish_share, container, false) as ConstraintLayout
        binding = MotionState(root, root, root.findViewById(R.id.et_wish_content), root.findViewById(R.id.iv_monk_icon),
            root.findViewById(R.id.iv_wish_close), root.findViewById(R.id.ll_top), root.findViewById(R.id.ll_wish_produce_share),
            root.findViewById(R.id.rl_wish_info), root.findViewById(R.id.rl_wish_produce_info), root.findViewById(R.id.tv_monk_name),
            root.findViewById(R.id.tv_monk_wish_time), root.findViewById(R.id.tv_wish_produce_share))
        return root
    }

    /**
     * Declared inner so it can use the fragment's getString, requireContext and dismiss.
     */
    private inner class ShareCallback : (Boolean, File?) -> Unit {
        override operator fun invoke(success: Boolean, file: File?) {
            // A failed save ends here with nothing shared and no message shown.
            if (!success) return

            val shareInfo = SystemShareInfo(
                getString(R.string.flowing_system_share_title),
                getString(R.string.flowing_system_share_content), file
            )

            com.bumptech.glide.d_2.v(requireContext(), shareInfo) { sharedSuccess ->
                if (!sharedSuccess) {
                    // Replace any toast still showing with the failure message
                    val context = MainThreadUtils.getAppContext()
                    val message = getString(R.string.flowing_system_share_image_fail)
                    n_2.e?.cancel()
                    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                    // Kept in n_2.e so that the next failure message can cancel this one.
                    n_2.e = toast
                    toast?.show()
                } else {
                    // The dialog closes only after a share reported as successful.
                    dismiss()
                }
            }
        }
    }

    /**
     * The card view must already be laid out, because Bitmap.createBitmap throws for a zero width
     * or height.
     */
    suspend fun saveBitmapToFile(logId: String, callback: (Boolean, File?) -> Unit) = withContext(Dispatchers.Default) {
        val outputDir = context?.cacheDir

        // The name is built from logId plus the current milliseconds: for example, logId 42 gives
        // /wishtree_42_<millis>.png. Repeated saves of one wish therefore get different names
        // unless they happen in the same millisecond.
        val loUniquId = "/wishtree_${logId}_${System.currentTimeMillis()}.png"
        val outFilePathWebp = outputDir.toString() + loUniquId

        val bitmap = binding!!.topRightSize.run {
            // ARGB_8888 uses four bytes per pixel, so a 1000x1500 card needs 6,000,000 bytes.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                draw(Canvas(it))
            }
        }

        val file = BitmapFileSaver.saveBitmap(bitmap, outFilePathWebp)
        withContext(Dispatchers.Main) {
            // Success needs a non-null file that exists on disk. The callback runs on Main because
            // ShareCallback shows toasts and dismisses the dialog.
            callback.invoke(file?.exists() == true, file)
        }
    }
}
