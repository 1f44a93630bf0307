/*
 * Runs the home chat screen: onCreateView builds the view binding by hand, onViewCreated fills and
 * wires it, and onResume may request a streamed welcome. Required child views are looked up one by
 * one, and the first missing one ends inflation with an exception naming its resource. LiveData
 * from the activity-scoped HomeChatViewModel drives the screen through observers registered in
 * onCreate, and clicks reach HomeClickListener with one integer code per view. mViewBinding exists
 * only between onCreateView and onDestroyView, and the non-null assertions rely on that.
 * showRightTip scans recognized text for keywords and pulses one of four side tips.
 */
package com.alterix.ai.ui.home

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alterix.ai.R
import com.alterix.ai.base.activity.AiBuddhaBaseFragment
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager
import com.alterix.ai.ui.home.chat.voice.TextToVoiceSpeaker
import com.alterix.ai.ui.home.chat.voice.VoiceRecordInput
import com.alterix.ai.ui.home.dailyawaken.DailyAwakenActivityAiBuddha
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import com.alterix.ai.ui.view.RingProgressBar
import com.alterix.ai.ui.view.scene.SceneContainerView
import com.alterix.ai.ui.view.scene.SceneItemView
import com.alterix.ai.SceneThemes
import com.alterix.ai.StatusBarUtils
import com.alterix.ai.ViewBindings
import databinding.HomeBottomLayoutBinding
import databinding.HomeRightLayoutBinding
import databinding.FragmentHomeBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import model.ChatMessage
import okhttp3.Call
import recordbinding.LastVoiceRecordLayoutBinding
import java.util.UUID
import app.tts.TtsManager

class HomeFragment : AiBuddhaBaseFragment() {
    /**
     * Set only at the end of onCreateView, after every lookup succeeded, and cleared in
     * onDestroyView. Each mViewBinding!! below assumes it is called inside that window.
     */
    var mViewBinding: FragmentHomeBinding? = null
    /**
     * Assigned in onCreate, which runs before any view or observer callback in this class can use
     * it.
     */
    lateinit var mViewModel: HomeChatViewModel
    /**
     * Replaced each time initListener runs. checkMonkWelcomeText reads and clears its
     * isWelcomeEnabled flag, so one speaker allows at most one welcome request.
     */
    var textToVoiceSpeaker: TextToVoiceSpeaker? = null

    @JvmField
    val TAG = "HomeFragment"
    var isTextOpen = false
    var skipNextResumeCheck = false
    /**
     * Null until the first onViewCreated and again after onDestroyView. While it is null,
     * showRightTip returns without showing anything.
     */
    var rightTipManager: HomeRightTipViewManager? = null
    /**
     * The OkHttp Call returned for the latest welcome stream request; each new request overwrites
     * it.
     */
    var welcomeRequestCall: Call? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Scoped to the activity, so the same view model instance outlives this fragment's views
        // and is shared with anything else in that activity asking for it.
        mViewModel = ViewModelProvider(requireActivity()).get(HomeChatViewModel::class.java)
        // The coroutine belongs to the fragment's lifecycle, not the view's, so it keeps running
        // across view recreation and is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            collectStreamingTracks(this@HomeFragment)
        }
        // Each observer uses the fragment, not viewLifecycleOwner, as its lifecycle owner, so it
        // stays registered for the fragment's whole life. It is active only while the fragment is
        // at least started.
        mViewModel.isRecording.observe(this, ShowLoadingObserver(this))
        mViewModel.recordSeconds.observe(this, ProgressObserver(this))
        mViewModel.isStreaming.observe(this, PauseTextObserver(this))
        mViewModel.canSend.observe(this, SceneClickObserver(this))
        mViewModel.isSpeaking.observe(this, VoiceIconObserver(this))
        mViewModel.speakIndex.observe(this, AutoScrollObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_home, group, false)
        // 逐个查找必需的视图，缺失时抛出带资源名的异常
        var viewId = R.id.fl_recyclerView
        run bind@{
            val flRecyclerView = ViewBindings.findChildViewById<FrameLayout>(view, viewId) ?: return@bind
            viewId = R.id.iv_setting
            val ivSetting = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@bind
            viewId = R.id.iv_speaker
            val ivSpeaker = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@bind
            viewId = R.id.iv_tip_open_icon
            val ivTipOpenIcon = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@bind
            viewId = R.id.layout_home_bottom
            val homeBottomView = ViewBindings.findChildViewById<View>(view, viewId) ?: return@bind

            var bottomViewId = R.id.fl_voice_layout
            // The nested block returns null on its first missing child, and the elvis throws at
            // once with bottomViewId. A missing child of the bottom layout is therefore reported
            // by its own id. For example, when iv_keyboard is absent, bottomViewId already equals
            // R.id.iv_keyboard.
            val homeBottom = run bottom@{
                val flVoiceLayout = ViewBindings.findChildViewById<FrameLayout>(homeBottomView, bottomViewId) ?: return@bottom null
                bottomViewId = R.id.fl_voice_recording_layout
                val flVoiceRecordingLayout = ViewBindings.findChildViewById<FrameLayout>(homeBottomView, bottomViewId) ?: return@bottom null
                bottomViewId = R.id.iv_daily_awaken
                val ivDailyAwaken = ViewBindings.findChildViewById<ImageView>(homeBottomView, bottomViewId) ?: return@bottom null
                bottomViewId = R.id.iv_keyboard
                val ivKeyboard = ViewBindings.findChildViewById<ImageView>(homeBottomView, bottomViewId) ?: return@bottom null
                bottomViewId = R.id.iv_rotatiion_bg
                val ivRotatiionBg = ViewBindings.findChildViewById<ImageView>(homeBottomView, bottomViewId) ?: return@bottom null
                bottomViewId = R.id.iv_voice_record
                val ivVoiceRecord = ViewBindings.findChildViewById<ImageView>(homeBottomView, bottomViewId) ?: return@bottom null
                bottomViewId = R.id.iv_voice_recording
                val ivVoiceRecording = ViewBindings.findChildViewById<RingProgressBar>(homeBottomView, bottomViewId) ?: return@bottom null
                // The root of the bottom layout must be a ConstraintLayout. Any other type fails
                // with ClassCastException, not with the missing-view message.
                HomeBottomLayoutBinding(
                    homeBottomView as ConstraintLayout,
                    flVoiceLayout,
                    flVoiceRecordingLayout,
                    ivDailyAwaken,
                    ivKeyboard,
                    ivRotatiionBg,
                    ivVoiceRecord,
                    ivVoiceRecording
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + homeBottomView.resources.getResourceName(bottomViewId)
            )

            viewId = R.id.layout_home_right
            val homeRightView = ViewBindings.findChildViewById<View>(view, viewId) ?: return@bind

            var rightViewId = R.id.iv_book_icon
            // Same pattern as the bottom layout: rightViewId tracks the current lookup, so the
            // exception names the missing child of the right layout.
            val homeRight = run right@{
                val ivBookIcon = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.iv_garvonor_icon
                val ivGarvonorIcon = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.iv_right_book_tip_arrow
                val ivRightBookTipArrow = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.iv_right_garvonor_tip_arrow
                val ivRightGarvonorTipArrow = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.iv_right_wishtree_tip_arrow
                val ivRightWishtreeTipArrow = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.iv_right_woodfish_tip_arrow
                val ivRightWoodfishTipArrow = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.iv_wishtree_icon
                val ivWishtreeIcon = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.iv_wood_fish
                val ivWoodFish = ViewBindings.findChildViewById<ImageView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.ll_book
                val llBook = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.ll_garvonor
                val llGarvonor = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.ll_wishtree
                val llWishtree = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.ll_woodfish
                val llWoodfish = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.rl_book_tip_surround
                val rlBookTipSurround = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.rl_garvonor_tip_surround
                val rlGarvonorTipSurround = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.rl_wishtree_tip_surround
                val rlWishtreeTipSurround = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.rl_woodfish_tip_surround
                val rlWoodfishTipSurround = ViewBindings.findChildViewById<RelativeLayout>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.tv_right_book_tip
                // The four tip TextViews and the four spacer views are required to exist, but none
                // of them is passed into the binding.
                ViewBindings.findChildViewById<TextView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.tv_right_garvonor_tip
                ViewBindings.findChildViewById<TextView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.tv_right_wishtree_tip
                ViewBindings.findChildViewById<TextView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.tv_right_woodfish_tip
                ViewBindings.findChildViewById<TextView>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.view_space_book
                ViewBindings.findChildViewById<View>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.view_space_garvonor
                ViewBindings.findChildViewById<View>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.view_space_wishtree
                ViewBindings.findChildViewById<View>(homeRightView, rightViewId) ?: return@right null
                rightViewId = R.id.view_space_woodfish
                ViewBindings.findChildViewById<View>(homeRightView, rightViewId) ?: return@right null
                // The cast only checks the root's type and its result is not used. A root of
                // another type fails here with ClassCastException.
                homeRightView as ConstraintLayout
                HomeRightLayoutBinding(
                    ivBookIcon,
                    ivGarvonorIcon,
                    ivRightBookTipArrow,
                    ivRightGarvonorTipArrow,
                    ivRightWishtreeTipArrow,
                    ivRightWoodfishTipArrow,
                    ivWishtreeIcon,
                    ivWoodFish,
                    llBook,
                    llGarvonor,
                    llWishtree,
                    llWoodfish,
                    rlBookTipSurround,
                    rlGarvonorTipSurround,
                    rlWishtreeTipSurround,
                    rlWoodfishTipSurround
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + homeRightView.resources.getResourceName(rightViewId)
            )

            viewId = R.id.layout_last_voice_record
            val lastVoiceRecordView = ViewBindings.findChildViewById<View>(view, viewId) ?: return@bind

            var lastVoiceViewId = R.id.iv_recording_play
            val lastVoiceRecord = run lastVoice@{
                val ivRecordingPlay = ViewBindings.findChildViewById<ImageView>(lastVoiceRecordView, lastVoiceViewId) ?: return@lastVoice null
                // The root is cast before the remaining lookups, so a wrong root type fails before
                // any missing child is reported.
                val lastVoiceRoot = lastVoiceRecordView as RelativeLayout
                lastVoiceViewId = R.id.rl_wave_container
                val rlWaveContainer = ViewBindings.findChildViewById<RelativeLayout>(lastVoiceRecordView, lastVoiceViewId) ?: return@lastVoice null
                lastVoiceViewId = R.id.tv_voice_time
                val tvVoiceTime = ViewBindings.findChildViewById<TextView>(lastVoiceRecordView, lastVoiceViewId) ?: return@lastVoice null
                lastVoiceViewId = R.id.tv_voice_wave
                val tvVoiceWave = ViewBindings.findChildViewById<TextView>(lastVoiceRecordView, lastVoiceViewId) ?: return@lastVoice null
                // lastVoiceRoot fills two constructor slots, so the binding's root and one of its
                // RelativeLayout fields refer to the same view.
                LastVoiceRecordLayoutBinding(
                    lastVoiceRoot,
                    ivRecordingPlay,
                    lastVoiceRoot,
                    rlWaveContainer,
                    tvVoiceTime,
                    tvVoiceWave
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + lastVoiceRecordView.resources.getResourceName(lastVoiceViewId)
            )

            viewId = R.id.ll_top_tip_bottom_view
            val llTopTipBottomView = ViewBindings.findChildViewById<LinearLayout>(view, viewId) ?: return@bind
            viewId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId) ?: return@bind
            viewId = R.id.rl_home_top_tip
            val rlHomeTopTip = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: return@bind
            viewId = R.id.rl_top_tip
            val rlTopTip = ViewBindings.findChildViewById<RelativeLayout>(view, viewId) ?: return@bind
            viewId = R.id.scene_container
            val sceneContainer = ViewBindings.findChildViewById<SceneContainerView>(view, viewId) ?: return@bind
            viewId = R.id.tv_tip_open
            val tvTipOpen = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind
            viewId = R.id.tv_top_tip
            val tvTopTip = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind
            val root = view as ConstraintLayout
            // Reached only when every lookup above returned a view, so a non-null mViewBinding
            // always holds a complete binding.
            mViewBinding = FragmentHomeBinding(
                root,
                flRecyclerView,
                ivSetting,
                ivSpeaker,
                ivTipOpenIcon,
                homeBottom,
                homeRight,
                lastVoiceRecord,
                llTopTipBottomView,
                recyclerView,
                rlHomeTopTip,
                rlTopTip,
                sceneContainer,
                tvTipOpen,
                tvTopTip
            )
            // This is a non-local return from onCreateView(). The throw below is reached only when a lookup
            // in this block returned null.
            return root
        }
        // getResourceName returns the full "package:type/entry" name. A missing recyclerView, for
        // example, is reported by the entry name recyclerView, not by the number.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on ready() returns false, and every mViewBinding!! throws until onCreateView
        // runs again.
        mViewBinding = null
        rightTipManager = null
    }

    override fun onResume() {
        super.onResume()
        // When onViewCreated has just opened the daily page, one welcome check is skipped. The flag is cleared
        // right after, so only a single call is skipped.
        if (!skipNextResumeCheck) {
            // Every other resume runs the check, including the resume that follows returning from
            // the daily page, because the flag has already been cleared by then.
            checkMonkWelcomeText()
        }
        skipNextResumeCheck = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparentStatusBar(requireActivity(), false)
        // 动态计算状态栏的高度
        val lp = mViewBinding!!.ivSetting.layoutParams as ViewGroup.MarginLayoutParams
        // The height comes from the platform's own status_bar_height dimension, looked up by name
        // at run time and read in pixels.
        val resourceId = requireContext().resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        val statusBarHeight = requireContext().resources.getDimensionPixelSize(resourceId)
        // The top margin equals the status bar height, so ivSetting starts below the status bar.
        lp.topMargin = statusBarHeight
        mViewBinding!!.ivSetting.layoutParams = lp

        //每日首次打开时显示每日觉醒页
        val activity = requireActivity()
        // The last show time in milliseconds, or 0 when nothing is stored.
        val lastDailyAwakenTime = RepositoryHolders.getSharePrefs().getPreferences()
            .getLong("SP_KEY_DAILY_AWAKEN_TIP_TIME", 0L)
        // True when no time is stored or when at least 24 hours (86,400,000 ms) have passed. A
        // page shown at 10:00 opens again at 10:00 on the next day, but not at 09:59.
        val showDailyAwaken =
            0L == lastDailyAwakenTime || (0L != lastDailyAwakenTime && System.currentTimeMillis() - lastDailyAwakenTime >= 1000 * 60 * 60 * 24L)
        if (showDailyAwaken) {
            // The time is stored before the activity starts. The next 24-hour window counts from
            // this moment, not from midnight.
            val currentTimeMillis = System.currentTimeMillis()
            RepositoryHolders.getSharePrefs().getPreferences().edit()
                .putLong("SP_KEY_DAILY_AWAKEN_TIP_TIME", currentTimeMillis)
                .apply()
            val intent = Intent(activity, DailyAwakenActivityAiBuddha::class.java)
            activity.startActivity(intent)
        }
        // This tells the next onResume() call to skip its welcome check when the daily page was just
        // launched over this screen.
        skipNextResumeCheck = showDailyAwaken
        //首页sence
        val scenes = ArrayList<ChatMessage>()
        // One scene item is built for each theme prompt, in order, and paired with the two scene
        // background drawables.
        for (item in SceneThemes.themePrompts()) {
            val message = ChatMessage(
                R.drawable.home_scene_unclick_bg,
                R.drawable.home_scene_bg,
                item
            )
            scenes.add(message)
        }

        mViewBinding!!.sceneContainer.setItems(scenes)
        // 0..< runs from 0 to childCount - 1. Every child is cast to SceneItemView, so the
        // container may hold only that type.
        for (i in 0..<mViewBinding!!.sceneContainer.childCount) {
            val view = mViewBinding!!.sceneContainer[i] as SceneItemView
            // Each child gets its own ref holding its own data, so a click hands ClickHandler the
            // data of the item that was tapped.
            val message = Ref.ObjectRef<Any?>()
            message.element = view.getData() // 获取对应的数据对象
            view.setOnClickListener(ClickHandler(this, 0, message))
        }

        // Only the integer code tells these listeners apart: 8 to 13 here and 0 to 7 in
        // initListener. Reusing a number gives two views the same listener setup.
        mViewBinding!!.layoutHomeBottom.ivKeyboard.setOnClickListener(HomeClickListener(this, 8))
        mViewBinding!!.layoutHomeBottom.ivDailyAwaken.setOnClickListener(HomeClickListener(this, 9))
        mViewBinding!!.layoutLastVoiceRecord.rlLastVoiceRecord.setOnClickListener(HomeClickListener(this, 10))
        mViewBinding!!.ivSpeaker.setOnClickListener(HomeClickListener(this, 11))
        mViewBinding!!.ivSetting.setOnClickListener(HomeClickListener(this, 12))
        mViewBinding!!.llTopTipBottomView.setOnClickListener(HomeClickListener(this, 13))
        // The top tip text then scrolls inside its own bounds when it is taller than the view.
        mViewBinding!!.tvTopTip.movementMethod = ScrollingMovementMethod.getInstance()

        /**
         * 特殊主题获取
         */

        mViewModel.getSpecilSceneTheme()

        /**
         * 主题列表获取
         */
        mViewModel.getThemePrompts()
        //初始化语音识别
        initRecordVoice()
        initListener()
        // The manager is created for each new view, with its binding; onDestroyView drops it with
        // the binding it was given.
        if (rightTipManager == null) {
            rightTipManager = HomeRightTipViewManager(this, mViewBinding!!)
        }
    }

    //初始化语音操作监听事件点击
    private fun initListener() {
        // A new speaker is created and registered with lifecycle on every call.
        val speaker = TextToVoiceSpeaker(mViewModel)
        // The field is set before the speaker is added as a lifecycle observer, so
        // checkMonkWelcomeText in the following onResume finds it.
        textToVoiceSpeaker = speaker
        lifecycle.addObserver(speaker)
        // Run while the view is built, so the last-record row matches the stored voice info right
        // away.
        refreshLastVoiceRecord()
        // Codes 0 to 3 go to the four row layouts and codes 4 to 7 to the icons inside them, in
        // the same garvonor, book, woodfish, wishtree order.
        mViewBinding!!.layoutHomeRight.llGarvonor.setOnClickListener(HomeClickListener(this, 0))
        mViewBinding!!.layoutHomeRight.llBook.setOnClickListener(HomeClickListener(this, 1))
        mViewBinding!!.layoutHomeRight.llWoodfish.setOnClickListener(HomeClickListener(this, 2))
        mViewBinding!!.layoutHomeRight.llWishtree.setOnClickListener(HomeClickListener(this, 3))
        mViewBinding!!.layoutHomeRight.ivGarvonorIcon.setOnClickListener(HomeClickListener(this, 4))
        mViewBinding!!.layoutHomeRight.ivBookIcon.setOnClickListener(HomeClickListener(this, 5))
        mViewBinding!!.layoutHomeRight.ivWoodFish.setOnClickListener(HomeClickListener(this, 6))
        mViewBinding!!.layoutHomeRight.ivWishtreeIcon.setOnClickListener(HomeClickListener(this, 7))
    }

    private fun initRecordVoice() {
        // Each recognition result passed to the lambda is handed to a new RecordVoiceCallback
        // bound to this fragment.
        val voiceRecordInput = VoiceRecordInput(
            this,
            mViewBinding!!,
            mViewModel
        ) {
            RecordVoiceCallback(this).invoke(it)
        }
        // Registered on the fragment's lifecycle, not the view's, so it gets the fragment's
        // lifecycle events.
        lifecycle.addObserver(voiceRecordInput)
    }

    /**
     * Returns early for an empty result, when there is no tip manager, or within five minutes of
     * HomeRightTipViewManager.lastPulseTime.
     */
    fun showRightTip(curResultStr: String) {
        if (curResultStr.isEmpty()) {
            return
        }
        val tipManager = rightTipManager ?: return
        val curTime = System.currentTimeMillis()
        val lastShowTipTimeLong = HomeRightTipViewManager.lastPulseTime
        // 5 * 60 * 1000 is 300,000 ms and the test uses <=. After a pulse at time t, a call at t +
        // 300,000 still returns, and one at t + 300,001 goes on.
        if (curTime - lastShowTipTimeLong <= 5 * 60 * 1000) {
            Log.d("HomeRightTipViewManager", "lastShowTipTimeLong = $lastShowTipTimeLong")
            return
        }
        val curTextLength = curResultStr.length
        // The type stays NONE when no keyword is found. Then none of the branches below match and
        // nothing pulses.
        var tipType = ShowTipType.NONE_TYPE_TIP.type
        var minIndex = -1

        // The keyword lists are scanned in a fixed order: wood fish, garvonor, book, wish tree. The
        // earliest match in the chunk wins. On an equal index the category checked first keeps it,
        // because only a strictly smaller index replaces minIndex. For example, a book keyword at
        // index 3 beats a wood fish keyword at index 10.
        for (woodFishTip in HomeRightTipViewManager.WOOD_FISH_TIPS) {
            // indexOf is case-sensitive here and returns the first occurrence, or -1 when the
            // keyword is absent.
            val woodFishIndex = curResultStr.indexOf(woodFishTip, ignoreCase = false)
            if (woodFishIndex >= 0 && woodFishIndex < curTextLength) {
                if (minIndex == -1 || woodFishIndex < minIndex) {
                    minIndex = woodFishIndex
                    tipType = ShowTipType.WOOD_FISH_TYPE_TIP.type
                }
            }
        }

        for (garvonorTip in HomeRightTipViewManager.GARVONOR_TIPS) {
            val garvonorIndex = curResultStr.indexOf(garvonorTip, ignoreCase = false)
            if (garvonorIndex >= 0 && garvonorIndex < curTextLength) {
                if (minIndex == -1 || garvonorIndex < minIndex) {
                    minIndex = garvonorIndex
                    tipType = ShowTipType.GARVONOR_TYPE_TIP.type
                }
            }
        }

        for (bookTip in HomeRightTipViewManager.BOOK_TIPS) {
            val bookIndex = curResultStr.indexOf(bookTip, ignoreCase = false)
            if (bookIndex >= 0 && bookIndex < curTextLength) {
                if (minIndex == -1 || bookIndex < minIndex) {
                    minIndex = bookIndex
                    tipType = ShowTipType.BOOK_TYPE_TIP.type
                }
            }
        }

        for (wishTreeTip in HomeRightTipViewManager.WISH_TREE_TIPS) {
            val wishTreeIndex = curResultStr.indexOf(wishTreeTip, ignoreCase = false)
            if (wishTreeIndex >= 0 && wishTreeIndex < curTextLength) {
                if (minIndex == -1 || wishTreeIndex < minIndex) {
                    minIndex = wishTreeIndex
                    tipType = ShowTipType.WISH_TREE_TYPE_TIP.type
                }
            }
        }
        // The views come from the tip manager's binding, the one handed to it when it was created.
        val tipBinding = tipManager.binding
        // Each category pulses its own surround layout together with its own arrow.
        if (tipType == ShowTipType.WOOD_FISH_TYPE_TIP.type) {
            HomeRightTipViewManager.startPulse(
                tipBinding.layoutHomeRight.rlWoodfishTipSurround,
                tipBinding.layoutHomeRight.ivRightWoodfishTipArrow
            )
        } else if (tipType == ShowTipType.GARVONOR_TYPE_TIP.type) {
            HomeRightTipViewManager.startPulse(
                tipBinding.layoutHomeRight.rlGarvonorTipSurround,
                tipBinding.layoutHomeRight.ivRightGarvonorTipArrow
            )
        } else if (tipType == ShowTipType.BOOK_TYPE_TIP.type) {
            HomeRightTipViewManager.startPulse(
                tipBinding.layoutHomeRight.rlBookTipSurround,
                tipBinding.layoutHomeRight.ivRightBookTipArrow
            )
        } else if (tipType == ShowTipType.WISH_TREE_TYPE_TIP.type) {
            HomeRightTipViewManager.startPulse(
                tipBinding.layoutHomeRight.rlWishtreeTipSurround,
                tipBinding.layoutHomeRight.ivRightWishtreeTipArrow
            )
        }
    }

    /**
     * 录音识别完后的前端数据切换
     */
    fun refreshLastVoiceRecord() {
        // The row is shown only while BuddhaAppUtils.lastVoiceInfo is set. Its time text is the
        // length followed by two apostrophes, so a length of 5 shows as 5''.
        if (BuddhaAppUtils.lastVoiceInfo != null) {
            mViewBinding!!.layoutLastVoiceRecord.root.visibility = View.VISIBLE
            mViewBinding!!.layoutLastVoiceRecord.tvVoiceTime.text =
                BuddhaAppUtils.lastVoiceInfo?.fileVoiceTimeLength.toString() + "''"
        } else {
            mViewBinding!!.layoutLastVoiceRecord.root.visibility = View.GONE
        }
    }

    fun updateExpandViewVisibility() {
        // 判断前端展示的行数
        if (topTipLineCount > lineCountThreshold) {
            mViewBinding!!.llTopTipBottomView.visibility = View.VISIBLE
        } else {
            mViewBinding!!.llTopTipBottomView.visibility = View.INVISIBLE
        }
    }

    fun checkMonkWelcomeText() {
        // An empty ChatHistoryManager.sessionCode leads to the welcome path. Otherwise that code
        // itself is shown as the top text.
        if (ChatHistoryManager.sessionCode.isEmpty()) {
            // An empty history shows "..." until the streamed welcome replaces it.
            mViewBinding!!.tvTopTip.text = "..."
            // A welcome is requested only when a speaker exists and its isWelcomeEnabled flag is
            // true.
            if (ChatHistoryManager.sessionCode.isEmpty() && textToVoiceSpeaker?.isWelcomeEnabled == true) {
                val theme = SceneThemes.specialSceneTheme("startWelcome")
                // Without a startWelcome theme, the prompt is empty and thCode is null.
                val prompt = theme?.prompt ?: ""
                // The code is read from the fix_session_code preference. When it is empty, a
                // random UUID is made and stored, so later welcomes reuse it.
                var sessionCode = RepositoryHolders.getSharePrefs().getString("fix_session_code", "")
                if (TextUtils.isEmpty(sessionCode)) {
                    sessionCode = UUID.randomUUID().toString()
                    if (!TextUtils.isEmpty(sessionCode)) {
                        RepositoryHolders.getSharePrefs().putString("fix_session_code", sessionCode)
                    }
                }
                val data = StreamRequest(
                    prompt,
                    sessionCode,
                    theme?.thCode,
                    StreamClient.getUserId()
                )
                // The flag is cleared before the request is sent, so a resume during the stream
                // does not send a second one.
                textToVoiceSpeaker?.isWelcomeEnabled = false
                // The callback gets the fragment and the request data it answers.
                welcomeRequestCall = mViewModel.requestStream(data, CheckMonkWelcomeTextCallback(this, data))
            }
        } else {
            mViewBinding!!.tvTopTip.text = ChatHistoryManager.sessionCode
            // The line count used here comes from the last calculateTopTipLines run, not from the
            // text just set.
            updateExpandViewVisibility()
        }
    }

    fun adjustTopTipHeight() {
        mViewBinding!!.rlTopTip.setBackgroundResource(R.drawable.home_top_txt_bg)
        val layoutParamsTop = mViewBinding!!.rlTopTip.layoutParams
        // Converts 121 dp to pixels and rounds by adding 0.5 before truncating. At density 2.75
        // this gives 332.75 + 0.5 = 333.25, so the height is 333 px.
        layoutParamsTop.height = (121f * requireContext().resources.displayMetrics.density + 0.5f).toInt()
        mViewBinding!!.rlTopTip.layoutParams = layoutParamsTop
    }

    fun calculateTopTipLines() {
        // Returns while the fragment is detached, so no view or context is touched then.
        if (!isAdded) return

        topTipLineCount = mViewBinding!!.tvTopTip.lineCount
        val layout = mViewBinding!!.tvTopTip.layout // 获取 TextView 内容的布局对象

        // The offsets are cleared first, so the list always holds only the lines of the current
        // text.
        lineEndOffsets.clear()

        // layout is null before the first layout pass. The offsets then stay empty, but the line
        // count is still stored and the bar is still updated.
        if (layout != null) {
            for (i in 0 until topTipLineCount) {
                val lineStart = layout.getLineStart(i)
                val lineEnd = layout.getLineEnd(i)
                // The list was just cleared, so adding at index i appends. Index i holds the
                // character offset where line i ends.
                lineEndOffsets.add(i, lineEnd)
                val lineText = mViewBinding!!.tvTopTip.text.subSequence(lineStart, lineEnd).toString()
                Log.i("getLine2Text", "line: $i ,lineText= $lineText")
            }
            // getLineTop(lineCount) returns the bottom of the last line, which is the full text
            // height. With 5 lines of 40 px and a 150 px view, scrollAmount is 200 - 150 = 50. The
            // value is only logged.
            val lineTop = mViewBinding!!.tvTopTip.layout.getLineTop(topTipLineCount)
            val scrollAmount = lineTop - mViewBinding!!.tvTopTip.height // 需要滚动的距离
            Log.i("getLine2Text", "lines: $topTipLineCount ,scrollAmount= $scrollAmount tvheight = ${mViewBinding!!.tvTopTip.height}")
        }
        updateExpandViewVisibility()
    }

    //关闭语音聊天
    fun resetVoiceState() {
        // Speech output is stopped first, then the view model's recording state is set to false.
        TtsManager.stop()
        // Setting isRecording to false also stops the background rotation through the observer
        // registered in onCreate().
        mViewModel.isRecording.value = false
    }

    /** The view is there to be changed: the observers and callbacks check this first. */
    fun ready(): Boolean = isAdded && mViewBinding != null

    /** The binding while the view is there. */
    val binding: FragmentHomeBinding
        get() = mViewBinding!!

    /** A scene's answer replaces the text: the box shrinks back and empties. */
    fun clearSceneContent() {
        // Restores the top tip's background and its 121 dp height before the text is emptied.
        adjustTopTipHeight()
        mViewBinding!!.tvTopTip.text = ""
    }

    fun startSceneLoading() {
        // The same "..." placeholder that checkMonkWelcomeText shows while a welcome is pending.
        mViewBinding!!.tvTopTip.text = "..."
    }

    /**
     * Written by calculateTopTipLines and read by updateExpandViewVisibility.
     */
    var topTipLineCount = 0 // TextView 的行数
    var waveScrollOffset = 0 // TextView 的滚动偏移量
    val lineCountThreshold = 3 // 前端展示行数的阈值
    var waveAnimator: ObjectAnimator? = null
    var waveCopyAnimator: ObjectAnimator? = null
    var speechCallback: SpeechCallback? = null
    var waveCopyView: TextView? = null
    /**
     * Line-end character offsets, indexed by line number and rebuilt on each calculateTopTipLines
     * call.
     */
    val lineEndOffsets = ArrayList<Int>()

    fun toggleRotation(isRotating: Boolean) {
        // Each true call starts a new animation from 0°. One turn takes 18,000 ms, which is 20°
        // per second at constant speed, and it repeats without end around the image center.
        if (isRotating) {
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                interpolator = LinearInterpolator()
                duration = 18000L
                repeatCount = Animation.INFINITE
            }
            mViewBinding!!.layoutHomeBottom.ivRotatiionBg.startAnimation(rotateAnimation)
        } else {
            // Removes the running view animation, so the image is drawn without the rotation
            // again.
            mViewBinding!!.layoutHomeBottom.ivRotatiionBg.clearAnimation()
        }
    }

}
