/*
 * Shows the daily awaken screen and turns it into a shareable image. onCreate binds the root and
 * twelve child views into a PlayerBuilder, observes the view model's status, and fills in the
 * content, date, like count and collected icon on each emission. It then asks the view model to
 * load the data, and gives the four clickable views DailyAwakenClickListener instances told apart
 * by an index from 0 to 3. saveBitmapToFile copies the text shown on screen into a separate share
 * layout, draws it to a PNG in the cache directory and reports the result on the main thread. It
 * reads binding, which onDestroy clears.
 */
package com.alterix.ai.ui.home.dailyawaken

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import bitmap.BitmapFileSaver
import com.alterix.ai.DrawableRes
import com.alterix.ai.IdRes
import com.alterix.ai.LayoutRes
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.ui.home.viewmodel.DailyAwakenViewModel
import com.alterix.ai.StatusBarUtils
import com.alterix.ai.ViewBindings
import app.databinding.PlayerBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/****************************************************************
 * DailyAwakenActivity ai buddha
 ****************************************************************/
class DailyAwakenActivityAiBuddha : AiBuddhaBaseActivity() {

    companion object
    {
        // Opens the screen with a plain Intent that carries no extras.
        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, DailyAwakenActivityAiBuddha::class.java))
    }

    /**
     * Nullable so that onDestroy can drop the view references; the code reads it with !!, so it is
     * only valid between onCreate and onDestroy.
     */
    @JvmField
    var binding: PlayerBuilder? = null
    lateinit var viewModel: DailyAwakenViewModel

    // 是否未收藏
    @JvmField
    var notCollected = true
    /**
     * Holds the like count as an Int; it becomes null when the data has no awaken or no likeNum,
     * and the count text then keeps its old value.
     */
    @JvmField
    var likeNum: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this, false)

        // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built.
        val view = layoutInflater.inflate(LayoutRes.activity_daily_awaken, null, false)
        // 依次查找必需的子视图，缺失时报告对应的 ID
        var id = IdRes.iv_close
        // id is updated before each lookup, so when the block returns null, id still names the
        // view that was not found.
        val viewBinding = run {
            val closeView: ImageView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.iv_daily_awaken_dot_1
            val dot1View: ImageView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.iv_daily_awaken_dot_2
            val dot2View: ImageView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.iv_daily_awaken_nice
            val niceView: ImageView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.iv_daily_awaken_share
            val shareView: ImageView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.ll_day
            val dayLayout: LinearLayout = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.rl_daily_awaken
            val awakenLayout: RelativeLayout = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.tv_daily_awaken_content
            val contentView: TextView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.tv_daily_awaken_nice_nums
            val niceNumsView: TextView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.tv_day_d
            val dayView: TextView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.tv_day_ym
            val yearMonthView: TextView = ViewBindings.findChildViewById(view, id) ?: return@run null
            id = IdRes.tv_receive_awaken
            val receiveView: TextView = ViewBindings.findChildViewById(view, id) ?: return@run null
            PlayerBuilder(
                view as ConstraintLayout,
                closeView,
                dot1View,
                dot2View,
                niceView,
                shareView,
                dayLayout,
                awakenLayout,
                contentView,
                niceNumsView,
                dayView,
                yearMonthView,
                receiveView
            )
        }
        // If, for example, ll_day is absent, id is still IdRes.ll_day here, and the exception
        // message carries its resource name.
        if (viewBinding == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = viewBinding
        setContentView(viewBinding.root as ConstraintLayout)

        viewModel = ViewModelProvider(this)[DailyAwakenViewModel::class.java]
        // Runs on every emission and skips null values.
        viewModel.status.observe(this) {
            it?.let { dailyAwaken ->
                binding!!.tvDailyAwakenContent.text = dailyAwaken.awaken?.content
                // day is split on dashes and indexed up to [2], so it needs at least three parts;
                // "a-b-c" shows "c" as the day and "a/b" as the year/month.
                val day = dailyAwaken.day
                if (day != null) {
                    day.split("-").also { it ->
                        (binding!!.tvDayD as TextView).text = it[2]
                        (binding!!.tvDayYm as TextView).text = "${it[0]}/${it[1]}"
                    }
                }
                // The like count is converted with toInt.
                likeNum = dailyAwaken.awaken?.likeNum?.toInt()
                likeNum?.let { num -> (binding!!.tvDailyAwakenNiceNums as TextView).text = num.toString() }

                // The gray icon means not collected, and the coloured icon means collected.
                notCollected = dailyAwaken.isCollected.not()
                (binding!!.ivDailyAwakenNice as ImageView).setBackgroundResource(
                    if (notCollected) DrawableRes.daily_awaken_nice_gray_icon else DrawableRes.daily_awaken_nice_icon
                )
            }
        }

        // The request goes out after the observer is registered.
        viewModel.getDailyAwaken()

        (binding!!.ivDailyAwakenNice as ImageView).setOnClickListener(DailyAwakenClickListener(this, 0))
        (binding!!.ivClose as ImageView).setOnClickListener(DailyAwakenClickListener(this, 1))
        (binding!!.tvReceiveAwaken as TextView).setOnClickListener(DailyAwakenClickListener(this, 2))
        (binding!!.ivDailyAwakenShare as ImageView).setOnClickListener(DailyAwakenClickListener(this, 3))
    }

    /**
     * The binding is released so the views are not held past destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    // 将分享布局绘制成图片保存到缓存目录，并在主线程回调保存结果
    suspend fun saveBitmapToFile(callback: (Boolean, File?) -> Unit) {
        // The millisecond timestamp gives each share image its own file name.
        val filePath = this.cacheDir.toString() + "/dailyawaken_" + System.currentTimeMillis() + ".png"

        val shareLayout = LayoutInflater.from(this).inflate(LayoutRes.view_daily_awaken_share, null)
        val shareCard = shareLayout.findViewById<View>(IdRes.view_daily_share)!!

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val displayWidth = metrics.widthPixels
        // The fixed height is 812 dp converted to pixels and rounded; at density 3.0 this gives
        // 3.0 × 812 + 0.5 = 2436.5, which becomes 2436 px.
        val displayHeight = (resources.displayMetrics.density * 812.0f + 0.5f).toInt()

        shareCard.layout(0, 0, displayWidth, displayHeight)
        // EXACTLY specs force the measured size to be the screen width by the computed height.
        shareCard.measure(
            View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.EXACTLY)
        )
        // A second layout pass applies the measured size.
        shareCard.layout(0, 0, shareCard.measuredWidth, shareCard.measuredHeight)

        // The text is copied from the on-screen views, so the image shows whatever the observer
        // last set there.
        shareCard.findViewById<TextView>(IdRes.tv_day_d).text = (binding!!.tvDayD as TextView).text
        shareCard.findViewById<TextView>(IdRes.tv_day_ym).text = (binding!!.tvDayYm as TextView).text
        shareCard.findViewById<TextView>(IdRes.tv_daily_awaken_content).text = binding!!.tvDailyAwakenContent.text

        shareCard.isDrawingCacheEnabled = true
        shareCard.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        shareCard.setDrawingCacheBackgroundColor(Color.WHITE)

        val width = shareCard.width
        val height = shareCard.height

        var bitmap: Bitmap? = null
        // If either size is zero, bitmap stays null and is passed to the saver as null.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The canvas is filled with white first, so transparent parts of the card come out
            // white in the PNG.
            canvas.drawColor(Color.WHITE)
            shareCard.layout(0, 0, width, height)
            shareCard.draw(canvas)
        }

        shareCard.destroyDrawingCache()
        val savedFile = BitmapFileSaver.saveBitmap(bitmap, filePath)
        // The callback is switched to the main thread, and success needs a non-null file that
        // exists on disk.
        withContext(Dispatchers.Main) {
            callback.invoke(savedFile != null && savedFile.exists(), savedFile)
        }
    }
}
