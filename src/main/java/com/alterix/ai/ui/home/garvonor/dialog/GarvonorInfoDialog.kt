/*
 * Streams text into the Garvonor card, keeps the open record's resolved content up to date, and
 * turns the card into a PNG to share. The coroutine classes wrap a suspend lambda and start it on
 * the caller's continuation, so the dialog can launch them in a scope. Sharing runs in a fixed
 * order: a saver draws a bitmap, writes it under the cache directory, and then calls back on the
 * main thread. That callback opens the system share sheet, and a failed share shows a toast. The
 * resolved variant draws a separate share layout built off screen rather than the visible card.
 */
package com.alterix.ai.ui.home.garvonor.dialog

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.alterix.ai.IdRes
import com.alterix.ai.LayoutRes
import com.alterix.ai.StringRes
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.base.utils.SystemShareInfo
import bitmap.BitmapFileSaver
import com.alterix.ai.base.utils.Intents
import com.alterix.ai.base.utils.SharedInstances
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.alterix.ai.ui.home.dailyawaken.text

/**
 * collectLatest cancels the handler for an older value when a newer one arrives, and each value
 * replaces the suggestion text with its fullText. This suspends until the flow completes or the
 * scope is cancelled.
 */
private suspend fun GarvonorInfoDialog.collectContent() {
    viewModel.contentFlow.collectLatest {
        binding.suggest.text = it.fullText
    }
}

/**
 * pair.first must match the record's garvonorLogId before pair.second becomes its resolveContent.
 * With no record, or a different id, the value is dropped, so content for another log cannot
 * overwrite this one.
 */
private fun GarvonorInfoDialog.onResolveContentChanged(pair: Pair<String, String>) {
    if (recordEntry != null && recordEntry?.garvonorLogId == pair.first) {
        recordEntry?.resolveContent = pair.second
    }
}

/**
 * Draws the visible card into a bitmap and writes it as a PNG. The callback gets true only when a
 * file came back and exists on disk.
 */
private suspend fun GarvonorInfoDialog.saveBitmapToFile(
    logId: String,
    callback: (Boolean, File?) -> Unit
) {
    val cacheDir = context?.cacheDir
    // Adding the current time in milliseconds gives repeated shares of one log separate files, for
    // example /garvonor_abc_<millis>.png for logId abc. The leading slash joins it to the cache
    // directory path.
    val filePath = "/garvonor_${logId}_${System.currentTimeMillis()}.png"
    // flGarvonorInfo must already be laid out with a non-zero size, or createBitmap throws.
    // It is on screen, so it is read and drawn on the main thread; only the file is written here.
    val viewBitmap = withContext(Dispatchers.Main) { Bitmap.createBitmap(
        binding.flGarvonorInfo.width,
        binding.flGarvonorInfo.height,
        Bitmap.Config.ARGB_8888
    ).also {
        val canvas = android.graphics.Canvas(it)
        binding.flGarvonorInfo.draw(canvas)
    } }
    // saveBitmap returns a nullable file, and that result is checked before the callback.
    val savedFile =
        BitmapFileSaver.saveBitmap(viewBitmap, "${cacheDir}${filePath}")
    // The callback runs on the main thread because it starts the share intent.
    withContext(Dispatchers.Main) {
        callback.invoke(savedFile != null && savedFile.exists(), savedFile)
    }
}

/**
 * Fills a share layout from contentLines and the dialog's current texts, draws it on white, and
 * saves it the same way as saveBitmapToFile.
 */
private suspend fun GarvonorInfoDialog.saveResolveGarvonorBitmapToFile(
    logId: String,
    callback: (Boolean, File?) -> Unit
) {
    val cacheDir = context?.cacheDir
    val filePath = "/garvonor_${logId}_${System.currentTimeMillis()}.png"
    // requireActivity throws if the dialog is detached. The inflated view has no parent and is
    // never attached, so it gets a size only from the measure and layout done by hand below.
    val currentActivity = requireActivity()
    val view = LayoutInflater.from(currentActivity).inflate(LayoutRes.share_garvonor_info, null)
    // 计算布局参数
    val garvonorRootLayout = view.findViewById<View>(IdRes.share_garvonor_resolve_root)!!
    val windowManager: WindowManager = currentActivity.windowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val screenWidth = displayMetrics.widthPixels
    // Converts 812 dp to pixels with rounding: at density 3.0, 812 × 3 + 0.5 = 2436.5, which
    // truncates to 2436. The height is fixed and not taken from the content.
    val screenHeight =
        (812f * requireContext().resources.displayMetrics.density + 0.5f).toInt()
    garvonorRootLayout.layout(0, 0, screenWidth, screenHeight)
    // 手动测量和布局视图
    val widthMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
    val heightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY)
    // EXACTLY specs force the measured size to screenWidth × screenHeight, and the layout call
    // after this gives the view those bounds.
    garvonorRootLayout.measure(widthMeasureSpec, heightMeasureSpec)
    garvonorRootLayout.layout(
        0, 0,
        garvonorRootLayout.measuredWidth, garvonorRootLayout.measuredHeight
    )
    // 填充数据
    try {
        // If contentLines has fewer than four entries, the first failing get throws, and the catch
        // leaves the remaining views with their layout text. If contentLines is null, each text is
        // set to null.
        garvonorRootLayout.findViewById<TextView>(IdRes.garvonor_info_resolve_content_1).text =
            contentLines?.get(0)
        garvonorRootLayout.findViewById<TextView>(IdRes.garvonor_info_resolve_content_2).text =
            contentLines?.get(1)
        garvonorRootLayout.findViewById<TextView>(IdRes.garvonor_info_resolve_content_3).text =
            contentLines?.get(2)
        garvonorRootLayout.findViewById<TextView>(IdRes.garvonor_info_resolve_content_4).text =
            contentLines?.get(3)
    } catch (_: Exception) {
    }
    // These texts are copied as the dialog shows them at share time, so the image matches the
    // screen.
    garvonorRootLayout.findViewById<TextView>(IdRes.tv_garvonor_suggest).text = binding.suggest.text
    garvonorRootLayout.findViewById<TextView>(IdRes.tv_share_lucky_type).text = binding.luckyType.text
    var viewBitmap: Bitmap? = null
    // 设置视图以允许绘图缓存
    garvonorRootLayout.isDrawingCacheEnabled = true
    garvonorRootLayout.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
    garvonorRootLayout.setDrawingCacheBackgroundColor(android.graphics.Color.WHITE)
    val viewWidth = garvonorRootLayout.width
    val viewHeight = garvonorRootLayout.height
    // The size comes from the manual layout above. If either side is zero, no bitmap is made and
    // viewBitmap is passed to saveBitmap as null.
    if (viewWidth > 0 && viewHeight > 0) {
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        // The white fill comes first so transparent parts of the layout come out white in the PNG.
        canvas.drawColor(android.graphics.Color.WHITE)
        garvonorRootLayout.layout(0, 0, viewWidth, viewHeight)
        garvonorRootLayout.draw(canvas)
        // 保存位图
        viewBitmap = bitmap
    }
    // 清理
    garvonorRootLayout.destroyDrawingCache()
    val savedFile = BitmapFileSaver.saveBitmap(viewBitmap, "${cacheDir}${filePath}")
    withContext(Dispatchers.Main) {
        callback.invoke(savedFile != null && savedFile.exists(), savedFile)
    }
}

/**
 * Only a successful save opens the share sheet, and a failed save shows nothing. The share result
 * goes to onCardImageShared.
 */
private fun GarvonorInfoDialog.onCardImageSaved(saveSuccess: Boolean, imageFile: File?) {
    if (saveSuccess) {
        val shareInfo = SystemShareInfo(
            getString(StringRes.flowing_system_share_title),
            getString(StringRes.flowing_system_share_content),
            imageFile
        )
        Intents.openSystemShare(requireContext(), shareInfo) { onCardImageShared(it) }
    }
}

/**
 * Same as onCardImageSaved, except the share result goes to onResolvedCardImageShared.
 */
private fun GarvonorInfoDialog.onResolvedCardImageSaved(saveSuccess: Boolean, imageFile: File?) {
    if (saveSuccess) {
        val shareInfo = SystemShareInfo(
            getString(StringRes.flowing_system_share_title),
            getString(StringRes.flowing_system_share_content),
            imageFile
        )
        Intents.openSystemShare(requireContext(), shareInfo) { onResolvedCardImageShared(it) }
    }
}

/**
 * On failure, the previous toast stored in SharedInstances.lastToast is cancelled first so
 * repeated failures do not queue up. The new toast is stored so the next failure can cancel it,
 * and a success shows nothing.
 */
private fun GarvonorInfoDialog.onCardImageShared(success: Boolean) {
    if (!success) {
        val context = MainThreadUtils.getContext()
        val errorMessage = getString(StringRes.flowing_system_share_image_fail)
        SharedInstances.lastToast?.cancel()
        val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
        SharedInstances.lastToast = toast
        toast?.show()
    }

}

/**
 * Same handling as onCardImageShared, for the resolved card.
 */
private fun GarvonorInfoDialog.onResolvedCardImageShared(success: Boolean) {
    if (!success) {
        val context = MainThreadUtils.getContext()
        val errorMessage = getString(StringRes.flowing_system_share_image_fail)
        SharedInstances.lastToast?.cancel()
        val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
        SharedInstances.lastToast = toast
        toast?.show()
    }

}

/**
 * The coroutine the dialog launches in its lifecycle scope once the card is shown: it shows the
 * streamed explanation as it arrives.
 */
class ExplanationCollector(private val dialog: GarvonorInfoDialog) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn runs the lambda directly on the given continuation. It
     * returns COROUTINE_SUSPENDED while collectContent is suspended; otherwise it returns the
     * result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { dialog.collectContent() }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The coroutine the share button launches for the card: it saves the card's image, then hands the
 * result to the callback.
 */
class CardImageSaver(
    private val dialog: GarvonorInfoDialog,
    private val logId: String,
    private val callback: (Boolean, File?) -> Unit
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * logId and callback are captured when the object is built, so every launch saves under the
     * same log id.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { dialog.saveBitmapToFile(logId, callback) }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The coroutine the share button launches for the resolved card: it saves the card's image, then
 * hands the result to the callback.
 */
class ResolvedCardImageSaver(
    private val dialog: GarvonorInfoDialog,
    private val logId: String,
    private val callback: (Boolean, File?) -> Unit
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * This works like CardImageSaver but calls the off-screen share layout renderer.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { dialog.saveResolveGarvonorBitmapToFile(logId, callback) }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The requestState observer the dialog registers once the card is shown.
 */
class ResolveContentObserver(private val dialog: GarvonorInfoDialog) : (Any?) -> Unit {
    /**
     * A value that is not a Pair fails here with ClassCastException. The element types are checked
     * only when first and second are read as String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pair: Any?) = dialog.onResolveContentChanged(pair as Pair<String, String>)
}

/**
 * The share button's callback for the card: it shares the saved image.
 */
class CardImageShareCallback(private val dialog: GarvonorInfoDialog) : (Boolean, File?) -> Unit {
    /**
     * Forwards the save result to onCardImageSaved.
     */
    override fun invoke(saveSuccess: Boolean, imageFile: File?) = dialog.onCardImageSaved(saveSuccess, imageFile)
}

/**
 * The share button's callback for the resolved card: it shares the saved image.
 */
class ResolvedCardImageShareCallback(private val dialog: GarvonorInfoDialog) : (Boolean, File?) -> Unit {
    /**
     * Forwards the save result to onResolvedCardImageSaved.
     */
    override fun invoke(saveSuccess: Boolean, imageFile: File?) = dialog.onResolvedCardImageSaved(saveSuccess, imageFile)
}
