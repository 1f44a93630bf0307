/*
 * Runs a counting screen. onCreate inflates the layout, checks that every required view exists and
 * builds the binding. It then starts a once-per-second timer in the view model and shows a tip,
 * also spoken aloud, whenever the view model's tip LiveData emits one of four known indexes. The
 * count and its settings live in shared preferences: onResume reloads the count, step, direction,
 * label and skin and redraws the title, and onPause writes the count back, so changes made on
 * another screen apply on return. Background music starts in onCreate and is released in
 * onDestroy, and speech is stopped in onStop. The private extensions at the end give the speech
 * manager's calls the names used here.
 */
package com.alterix.ai.ui.muyu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alterix.ai.StatusBarUtils
import com.alterix.ai.ViewBindings
import com.alterix.ai.IdRes
import com.alterix.ai.LayoutRes
import com.alterix.ai.StringRes
import com.alterix.ai.DrawableRes
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.user.AppSongEnums
import com.alterix.ai.ui.guides.LambdaObserver
import com.alterix.ai.ui.muyu.viewmodel.WoodFishViewModel
import com.alterix.ai.ui.muyu.viewmodel.WoodFishTipEnums
import databinding.WoodFishBinding
import music.BackgroundMusicPlayer
import runnable.HideTipRunnable
import app.speech.WoodFishTimerTask
import app.tts.TtsManager
import java.util.Timer

class WoodFishActivityAiBuddha : AiBuddhaBaseActivity() {
    /**
     * Nullable and set to null in onDestroy; every use below dereferences it with !!, so it may
     * only be touched between onCreate and onDestroy.
     */
    @JvmField var binding: WoodFishBinding? = null
    lateinit var mViewModel: WoodFishViewModel

    //累计点击次数
    var clickTotal = 0

    //每次点击增加或者减少的数值
    var clickStep = 0

    //默认字体大小
    val titleTextSizePx: Float =
        (14 * MainThreadUtils.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
    /**
     * Both sizes turn sp into whole pixels by adding 0.5 and truncating: 10 sp at a scaled density
     * of 2.75 gives 27.5 + 0.5 = 28, then 28f. The context comes from MainThreadUtils because
     * these initialisers run before the activity has its own context.
     */
    val subtitleTextSizePx: Float =
        (10 * MainThreadUtils.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()

    //true 累计增加
    var plusOrMinus = true
    /**
     * Text placed before the count in the title; it stays empty until initState fills it from
     * WoodFishLabel.current() on resume.
     */
    var todayText = ""
    var voiceHelper: WoodFishSoundPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this, false)

        val root = layoutInflater.inflate(LayoutRes.activity_wood_fish, null, false)

        // 查找布局中的控件，缺少时抛出异常
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup throws at once and names the missing id, so a layout without one of these
        // views fails here in onCreate.
        val stickDown: ImageView = requireView(IdRes.iv_stick_down)
        val stickUp: ImageView = requireView(IdRes.iv_stick_up)
        val tipMan: ImageView = requireView(IdRes.iv_tip_man)
        val woodFish: ImageView = requireView(IdRes.iv_wf)
        val close: ImageView = requireView(IdRes.iv_wood_fish_close)
        val setting: ImageView = requireView(IdRes.iv_wood_fish_setting)
        val bottomLayout: ConstraintLayout = requireView(IdRes.layout_wood_fish_bottom)
        val topLayout: RelativeLayout = requireView(IdRes.ll_top)
        val rightTipLayout: RelativeLayout = requireView(IdRes.rl_wood_fish_right_tip)
        val wishLayout: RelativeLayout = requireView(IdRes.rl_wood_fish_wish)
        val subtitle: TextView = requireView(IdRes.tv_wood_fish_subtitle)
        val tipContent: TextView = requireView(IdRes.tv_wood_fish_tip_content)
        // Arguments are positional and must follow WoodFishBinding's constructor order; the cast
        // throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = WoodFishBinding(
            root as ConstraintLayout, stickDown, stickUp, tipMan, woodFish, close, setting,
            bottomLayout, topLayout, rightTipLayout, wishLayout, subtitle, tipContent
        )
        setContentView(binding!!.root)
        mViewModel = ViewModelProvider(this)[WoodFishViewModel::class.java]
        // The count is read here and again in initState on every resume, and the resume read is
        // the one the title shows.
        clickTotal = ServiceProvider.getPrefsStore().getPrefs().getInt("SP_KEY_WOOD_FISH_CLICK_TOTAL_NUMS", 0)

        // The first screen instance creates the shared player with itself as context; later
        // instances reuse that same object.
        if (WoodFishSoundPlayer.instance == null) {
            WoodFishSoundPlayer.instance = WoodFishSoundPlayer(this)
        }
        voiceHelper = WoodFishSoundPlayer.instance
        // The setting and close icons share one listener class and differ only in its second
        // argument.
        binding!!.ivWf.setOnTouchListener(WoodFishTouchListener(this, 0))
        binding!!.ivSetting.setOnClickListener(WoodFishActivityClickListener(this, 0))
        binding!!.closeIcon.setOnClickListener(WoodFishActivityClickListener(this, 1))

        // Seconds are reset to zero before scheduling; the task runs at once, then every 1000 ms.
        // A timer that an earlier instance of this screen left in the surviving view model is
        // cancelled first, so only one runs.
        mViewModel.apply {
            timer?.cancel()
            timer = Timer()
            elapsedSeconds = 0
            timer.schedule(WoodFishTimerTask(this, 1), 0, 1000)
        }
        // Observed with this activity as owner, so tips arrive only while it is at least started;
        // any index other than the four below is ignored.
        mViewModel.tipLiveData.observe(this, LambdaObserver(14) {
            when (it) {
                WoodFishTipEnums.WOOD_FISH_5_SECOND_TIP.tipIndex -> {
                    //5 秒提示
                    showTip(this, getString(StringRes.wood_fish_tip_1))
                }

                WoodFishTipEnums.WOOD_FISH_10_SECOND_TIP.tipIndex -> {
                    //10 秒提示
                    showTip(this, getString(StringRes.wood_fish_tip_2))
                }

                WoodFishTipEnums.WOOD_FISH_30_SECOND_TIP.tipIndex -> {
                    //30 秒提示
                    showTip(this, getString(StringRes.wood_fish_tip_3))
                }

                WoodFishTipEnums.WOOD_FISH_CLICK_100_NUMS_TIP.tipIndex -> {
                    //点击 100 次提示
                    showTip(this, getString(StringRes.wood_fish_tip_4))
                }

            }
        })
        // 播放背景音乐
        BackgroundMusicPlayer.play(AppSongEnums.APP_WOOD_FISH_BG_MUSIC.index)
    }

    /**
     * Releases the music started in onCreate and resets the voice, because showTip switches it for
     * every spoken tip.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        BackgroundMusicPlayer.release()
        // 恢复默认音色
        TtsManager.voice = "zh-CN-YunzeNeural"
    }

    override fun onPause() {
        super.onPause()
        // Written under the same key that onCreate and initState read, so the count survives a
        // trip to the settings screen and back.
        ServiceProvider.getPrefsStore().saveInt(clickTotal, "SP_KEY_WOOD_FISH_CLICK_TOTAL_NUMS")
    }

    override fun onResume() {
        super.onResume()
        // initState must run before updateTitle, which reads the todayText and clickTotal it
        // loads.
        initState()
        updateTitle()
        //还原皮肤
        val index = ServiceProvider.getPrefsStore().getPrefs().getInt("SP_KEY_WOOD_FISH_STYLE", 1)
        if (index == 1) {
            binding!!.ivWf.setBackgroundResource(DrawableRes.woodfish_big_icon)
            binding!!.stickUp.setBackgroundResource(DrawableRes.woodfish_stick_up)
            binding!!.stickDown.setBackgroundResource(DrawableRes.woodfish_stick_down)
        } else if (index == 3) {
            binding!!.ivWf.setBackgroundResource(DrawableRes.woodfish_frog_big_icon)
            binding!!.stickUp.setBackgroundResource(DrawableRes.woodfish_frog_stick_up)
            binding!!.stickDown.setBackgroundResource(DrawableRes.woodfish_frog_stick_down)
        } else if (index == 2) {
            binding!!.ivWf.setBackgroundResource(DrawableRes.woodfish_panda_big_icon)
            binding!!.stickUp.setBackgroundResource(DrawableRes.woodfish_panda_stick_up)
            binding!!.stickDown.setBackgroundResource(DrawableRes.woodfish_panda_stick_down)

        }
    }

    override fun onStop() {
        super.onStop()
        //停止朗读
        TtsManager.stop()
    }


    private fun initState() {
        clickTotal = ServiceProvider.getPrefsStore().getPrefs().getInt("SP_KEY_WOOD_FISH_CLICK_TOTAL_NUMS", 0)
        // Step defaults to 1 and direction to true when nothing has been saved yet.
        clickStep = ServiceProvider.getPrefsStore().getPrefs().getInt("SP_KEY_WOOD_FISH_PLUS_OR_MINUS_UNIT", 1)
        plusOrMinus =
            ServiceProvider.getPrefsStore().getPrefs().getBoolean("SP_KEY_WOOD_FISH_PLUS_OR_MINUS", true)
        todayText = WoodFishLabel.current()
    }

    /**
     * 更新标题
     */
    fun updateTitle() {


        val title: StringBuilder = StringBuilder()
        // A plus sign is added only for zero or above, and a negative count carries its own minus:
        // label X with 12 gives "X +12", with 0 "X +0", with -3 "X -3".
        title.append(todayText).append(" ").append((if (clickTotal >= 0) "+" else "")).append(clickTotal);

        // The built string fills the single argument of the woodfish_title format string.
        binding!!.titleText.setText(
            getString(
                StringRes.woodfish_title,
                title.toString()
            )
        )

    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, WoodFishActivityAiBuddha::class.java))

        /**
         * Makes the tip visible and sets its text before speaking. An exception from the speech
         * manager is caught and dropped, so the tip still shows and the delayed runnable is still
         * posted.
         */
        private fun showTip(buddha: WoodFishActivityAiBuddha, tip: String) {
            buddha.binding!!.tipLayout.visibility = View.VISIBLE
            buddha.binding!!.tipText.text = tip
            //文本转语音
            try {
                //设置音色
                val instance = TtsManager
                // The switched voice stays in place after the tip; only onDestroy sets it back.
                instance.voice = "zh-CN-XiaoshuangNeural"
                instance.speak(tip, false, false)
            } catch (e: Exception) {
            }
            //5 秒后隐藏提示
            MainThreadUtils.postDelayed(HideTipRunnable(buddha, 5), 5000L)
        }
    }
}

// The speech manager and its calls under the names this screen uses.
private val TtsManager get() = app.tts.TtsManager.instance

/**
 * Reads come from voiceName and writes go through changeVoice, so assigning voice switches the
 * manager's voice rather than storing a value here.
 */
private var TtsManager.voice: String?
    get() = voiceName
    set(value) = changeVoice(value)

/**
 * Gives onStop's stop call its mapping to stopSpeaking.
 */
private fun TtsManager.stop() = stopSpeaking()

/**
 * Forwards both flags unchanged and always passes null as the fourth startSpeaking argument.
 */
private fun TtsManager.speak(text: String, needSaveFile: Boolean, canReadFromFile: Boolean) =
    startSpeaking(text, needSaveFile, canReadFromFile, null)
