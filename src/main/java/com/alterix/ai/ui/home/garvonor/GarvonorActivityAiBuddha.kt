package com.alterix.ai.ui.home.garvonor

import app.garvonor.ui.GarvonorAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alterix.ai.R
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.base.utils.ShakeDetector
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.response.theme.AIBuddhaGarvonorTheme
import com.alterix.ai.data.user.AppSongEnums
import com.alterix.ai.ui.home.garvonor.dialog.GarvonorInfoDialog
import com.alterix.ai.ui.home.garvonor.view.GarvonorSurfaceView
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.CardBinding
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import app.garvonor.theme.GarvonorThemeItem
import music.BackgroundMusicPlayer

class GarvonorActivityAiBuddha : AiBuddhaBaseActivity() {
    private var shakeDetector: ShakeDetector? = null
    private var garvonorAnimator: GarvonorSurfaceView? = null
    private var surfaceView: SurfaceView? = null
    lateinit var viewModel: GarvonorViewModel

    private var selectedTheme:GarvonorThemeItem? =null
    private var adapter:GarvonorAdapter?=null

    @JvmField var binding: CardBinding?= null

    companion object
    {
        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, GarvonorActivityAiBuddha::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        binding = CardBinding.inflate(layoutInflater)
        setContentView(binding!!.root.rootView)

        val footerParams = (binding!!.footer.layoutParams as ViewGroup.MarginLayoutParams )
        val statusBarHeight = resources.getDimensionPixelSize(
                resources.getIdentifier("status_bar_height", "dimen", "android"))
        // This keeps the footer below the status bar.
        footerParams.topMargin = statusBarHeight
        binding!!.footer.layoutParams = footerParams


        viewModel = ViewModelProvider(this)[GarvonorViewModel::class.java]


        if (surfaceView == null) {
            surfaceView = SurfaceView(this)
            binding!!.container.addView(surfaceView)
            surfaceView?.setZOrderMediaOverlay(true) // 确保 SurfaceView 在顶层
            surfaceView?.holder?.addCallback(GarvonorSurfaceCallback())
        }

        if (garvonorAnimator == null) {
            garvonorAnimator = GarvonorSurfaceView(this, binding!!, viewModel, surfaceView)
            garvonorAnimator?.loadRawResource(surfaceView, R.raw.garvonor_1)
            binding!!.container.visibility  = View.VISIBLE
            // After 1000 ms the content's background turns transparent over the video.
            binding!!.container. postDelayed(GarvonorDelayedTask(this, 1),1000)
        }

        (binding!!.header as RecyclerView).layoutManager = GridLayoutManager(this,4)
        adapter = GarvonorAdapter({ position: Int, item: GarvonorThemeItem ->
            selectedTheme = item
            adapter?.selectedPosition = position
            // A full refresh redraws both the old and the new selected cell.
            adapter?.notifyDataSetChanged()
        }, 1)
        (binding!!.header as RecyclerView).adapter = adapter


        //init data
        val storedThemes = ServiceProvider.getPrefsStore().getString("SP_KEY_GARVONOR_THEME", "")

        // A stored value of five characters or fewer, such as "[]", counts as no theme list, and
        // the four built-in themes are used.
        // So does a longer value that is malformed JSON or holds no theme, as the first theme is
        // preselected below.
        var themeStr = if (storedThemes.isEmpty() || storedThemes.length <=5 || storedThemes.holdsNoTheme()){
            "[{\"themeCode\":\"theme_marriage\",\"themeName\":\"求姻缘\"},{\"themeCode\":\"theme_wealth\",\"themeName\":\"求财运\"},{\"themeCode\":\"theme_study\",\"themeName\":\"求学业\"},{\"themeCode\":\"theme_health\",\"themeName\":\"求健康\"}]"
        }else storedThemes

        val type: Type = object : TypeToken<ArrayList<AIBuddhaGarvonorTheme>>() {}.type
        // Malformed JSON gives an empty list instead of a crash.
        val list: ArrayList<AIBuddhaGarvonorTheme> = try{
            Gson().fromJson<ArrayList<AIBuddhaGarvonorTheme>>(themeStr, type)
        }catch(e:Exception){
            ArrayList<AIBuddhaGarvonorTheme>()
        }

        val items = list.map { GarvonorThemeItem(R.drawable.garvonor_theme_bg, R.drawable.garvonor_theme_gray_bg,it) }
        adapter?.setItems(items)
        // The first theme is preselected so startDraw's null check passes without a tap.
        selectedTheme = items[0]

        viewModel.getGarvonorThemes()


        binding!!.titleText.setOnClickListener {
            startDraw()
        }

        binding!!.image.setOnClickListener {
            // Taps are ignored while garvonorResult is 1 (set by startDraw) or 3 (set when a stream
            // result arrives), so the screen stays while a draw runs.
            if (viewModel.garvonorResult.value == 3 || viewModel.garvonorResult.value == 1)return@setOnClickListener
            finish()
        }


        binding!!.divider.setOnClickListener {
            if (viewModel.garvonorResult.value == 3 || viewModel.garvonorResult.value == 1)return@setOnClickListener
            GarvonorMyRecordsActivityAiBuddha.start(this)
        }


        shakeDetector = ShakeDetector(this)
        shakeDetector?.listener = GarvonorShakeListener(this)

        viewModel.streamResult.observe(this) { result ->
            if (result != null){
                viewModel.garvonorResult.value = 3
                // The dialog opens 2000 ms after the result arrives, so the animation has time to
                // play; showInfoDialog then sets garvonorResult back to 0.
                // It waits until the screen is started again if the user has left it, and is
                // dropped if the screen is destroyed meanwhile.
                MainThreadUtils.postDelayed({
                    lifecycleScope.launch { withStarted { showInfoDialog(this@GarvonorActivityAiBuddha) } }
                }, 2000)
            }

        }

        //播放音乐
        BackgroundMusicPlayer.play(AppSongEnums.APP_GARVONOR_BG_MUSIC.index)

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        shakeDetector?.let {
            // Unregistering stops shake callbacks from reaching a destroyed activity.
            it.sensorManager!!.unregisterListener(it)
        }
        BackgroundMusicPlayer.stop()
    }

    private fun showInfoDialog(activity:GarvonorActivityAiBuddha) {
        val infoDialog = GarvonorInfoDialog( activity.viewModel, null)
        infoDialog.show(activity.supportFragmentManager, "GarvonorInfoDialog")
        // Setting 0 re-enables the image and divider taps.
        activity.viewModel.garvonorResult.value = 0
    }

    /** Opens the info dialog of the draw that just ended. */
    fun showInfoDialog() = showInfoDialog(this)

    /**
     * A shake draws, except while a draw runs: garvonorResult 1 (set by startDraw) or 3 (set when
     * the result arrives).
     */
    fun onShake() {
        if (viewModel.garvonorResult.value == 3 || viewModel.garvonorResult.value == 1) return
        startDraw()
    }

    fun startDraw() {
        if (selectedTheme != null) {
            if (viewModel.canRequest.value == true) {
                viewModel.garvonorResult.value = 1
                // The request is sent at once, but the animation starts 800 ms later.
                MainThreadUtils.postDelayed({
                    garvonorAnimator?.startAnimation()
                }, 800)
                viewModel.garvonorRequest(selectedTheme?.theme?.themeCode)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Returning to this screen clears any 1 or 3 left over, so taps work again.
        viewModel.garvonorResult.value = 0
    }
}

/** Whether a stored theme list is malformed JSON or holds no theme. */
private fun String.holdsNoTheme(): Boolean = try {
    Gson().fromJson<ArrayList<AIBuddhaGarvonorTheme>>(this, object : TypeToken<ArrayList<AIBuddhaGarvonorTheme>>() {}.type).isNullOrEmpty()
} catch (e: Exception) {
    true
}
