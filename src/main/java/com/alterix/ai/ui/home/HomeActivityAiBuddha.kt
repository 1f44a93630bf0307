/*
 * Hosts the home screen: a layout holding a video surface layer and a fragment container, a
 * speaking-monk video driven by the view model, and a back-press rule tied to the page state.
 * onCreate binds both containers, obtains HomeChatViewModel, adds a SurfaceView, prepares the raw
 * video paused, and shows HomeFragment. It then observes isSpeaking to play or pause that video. A
 * background coroutine fetches configuration once at startup.
 */
package com.alterix.ai.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.databinding.PlayerBuilder
import com.alterix.ai.IdRes
import com.alterix.ai.LayoutRes
import com.alterix.ai.RawRes
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.ui.guides.LambdaObserver
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import com.alterix.ai.ui.home.viewmodel.fetchConfigInfoRequest
import com.alterix.ai.ui.view.PlayerEventListener
import com.alterix.ai.ui.view.SpeakingPlayerHolder
import com.alterix.ai.ViewBindings
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.alterix.ai.databinding.ThreeViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivityAiBuddha : AiBuddhaBaseActivity() {

    companion object
    {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivityAiBuddha::class.java))
        }
    }

    private lateinit var mViewModel: HomeChatViewModel
    private var binding: ThreeViewBinding? = null

    /**
     * A pageState of 1 marks a pushed child page. Back pops it and resets the state to 0, so the
     * next press on the home page finishes the activity.
     */
    override fun onBackPressed() {
        if (mViewModel.pageState.value == 1) {
            supportFragmentManager.popBackStack()
            mViewModel.pageState.value = 0
        } else {
            finish()
        }
    }

    private var player: SpeakingPlayerHolder? = null
    private var surfaceView: SurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are located by hand. missingId tracks the lookup in progress, so the exception at
        // the end names the view that was absent.
        val rootView = layoutInflater.inflate(LayoutRes.activity_home, null, false)
        var missingId = IdRes.fl_surfaceview
        val surfaceContainer = ViewBindings.findChildViewById(rootView, missingId) as FrameLayout?
        if (surfaceContainer != null) {
            missingId = IdRes.homeFragmentContainer
            val fragmentContainer = ViewBindings.findChildViewById(rootView, missingId) as FrameLayout?
            if (fragmentContainer != null) {
                val viewBinding = ThreeViewBinding(rootView as FrameLayout, surfaceContainer, fragmentContainer, 9)
                binding = viewBinding
                setContentView(viewBinding.root as FrameLayout)

                // The view model is scoped to this activity, so fragments that request it from the
                // activity's provider share the same instance.
                mViewModel = ViewModelProvider(this).get(HomeChatViewModel::class.java)
                if (surfaceView == null) {
                    surfaceView = SurfaceView(this)
                    (binding!!.first as FrameLayout).addView(surfaceView)
                    // Lets this surface sit above another SurfaceView while staying behind the
                    // window's regular views.
                    surfaceView?.setZOrderMediaOverlay(true)
                }
                if (player == null) {
                    val holder = SpeakingPlayerHolder(this)
                    player = holder
                    val view = surfaceView!!
                    val rawId = RawRes.old_monk_speaking
                    // 准备说话视频，默认不自动播放
                    if (rawId > 0) {
                        val uri = RawResourceDataSource.buildRawResourceUri(rawId)
                        val builder = MediaItem.Builder()
                        builder.setUri(uri)
                        val mediaItem = builder.build()
                        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(holder.activity))
                            .createMediaSource(mediaItem)
                        // The steps run in order: attach the surface and listener, set the source,
                        // prepare, then keep it paused. Playback starts only from the isSpeaking
                        // observer.
                        holder.getPlayer().setVideoSurfaceView(view)
                        val exoPlayer = holder.getPlayer()
                        exoPlayer.addListener(PlayerEventListener(holder))
                        holder.getPlayer().setMediaSource(mediaSource)
                        holder.getPlayer().prepare()
                        holder.getPlayer().setPlayWhenReady(false)
                    }
                }
                mViewModel.showFragment(supportFragmentManager, HomeFragment())

                // Each true value rewinds the video to its default position and plays it. Each
                // false value rewinds it and pauses. The observer fires only while the activity is
                // at least started.
                mViewModel.isSpeaking.observe(this, LambdaObserver(2) { isShowing ->
                    // 检查Activity是否已销毁
                    if (!isFinishing && !isDestroyed) {
                        val holder = player
                        // Skips player control when no player exists or when it has recorded an
                        // error.
                        if (holder != null && !holder.hasError) {
                            // 处理播放状态
                            if (isShowing as Boolean) {
                                // Reveals the surface container only when it is INVISIBLE. A GONE
                                // container is left unchanged.
                                if ((binding!!.first as FrameLayout).visibility == View.INVISIBLE) {
                                    (binding!!.first as FrameLayout).visibility = View.VISIBLE
                                }
                                player?.let {
                                    it.getPlayer().seekToDefaultPosition()
                                    it.getPlayer().play()
                                }
                            } else {
                                player?.let {
                                    it.getPlayer().seekToDefaultPosition()
                                    val basePlayer = it.getPlayer()
                                    basePlayer.setPlayWhenReady(false)
                                }
                            }
                        }
                    }
                })
                Log.i("logGeniusConfig","begin fetch config")
                val dispatcher = Dispatchers.IO
                // This scope is not tied to the activity lifecycle, so the fetch keeps running
                // after the activity finishes.
                CoroutineScope(dispatcher).launch(dispatcher) {
                    fetchConfigInfoRequest()
                }
                // The success path returns here. Any failed view lookup falls through to the
                // exception below.
                return
            }
        }
        // missingId holds the first lookup that returned null. For example, it is fl_surfaceview
        // when the surface container is absent.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared after super.onDestroy. The observer's binding!! uses run only
        // after the observer has checked isDestroyed.
        binding = null
    }
}
