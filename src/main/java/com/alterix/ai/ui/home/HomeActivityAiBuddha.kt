package com.alterix.ai.ui.home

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
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.ui.guides.LambdaObserver
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import com.alterix.ai.ui.view.PlayerEventListener
import com.alterix.ai.ui.view.SpeakingPlayerHolder
import com.bumptech.glide.c_2
import com.google.android.exoplayer2.e_2
import com.google.android.exoplayer2.g0_2
import com.google.common.reflect.v_2
import datasource.RawDataSourceFactory
import datasource.UriUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.launch
import mediasource.MediaSourceFactory

class HomeActivityAiBuddha : AiBuddhaBaseActivity() {

    companion object

    private lateinit var mViewModel: HomeChatViewModel
    private var binding: v_2? = null

    /**
     * pageState 1 means a fragment sits on top. Going back pops it and resets the state to 0
     * instead of finishing.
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

        val rootView = layoutInflater.inflate(LayoutRes.activity_home, null, false)
        // Tracks the last looked-up id so the thrown message names the view that was absent.
        var missingId = IdRes.fl_surfaceview
        val surfaceContainer = c_2.J(rootView, missingId) as FrameLayout?
        if (surfaceContainer != null) {
            missingId = IdRes.homeFragmentContainer
            val fragmentContainer = c_2.J(rootView, missingId) as FrameLayout?
            if (fragmentContainer != null) {
                val viewBinding = v_2(rootView as FrameLayout, surfaceContainer, fragmentContainer, 9)
                binding = viewBinding
                setContentView(viewBinding.d as FrameLayout)

                mViewModel = ViewModelProvider(this).get(HomeChatViewModel::class.java)
                // These null checks guard creation, so the surface and player are each made at
                // most once.
                if (surfaceView == null) {
                    surfaceView = SurfaceView(this)
                    (binding!!.f as FrameLayout).addView(surfaceView)
                    // Places this surface above other surfaces in the window, while it still stays
                    // beneath the window's regular views.
                    surfaceView?.setZOrderMediaOverlay(true)
                }
                if (player == null) {
                    val holder = SpeakingPlayerHolder(this)
                    player = holder
                    val view = surfaceView!!
                    val rawId = RawRes.old_monk_speaking
                    // 准备说话视频，默认不自动播放
                    if (rawId > 0) {
                        val uri = UriUtils.buildRawResourceUri(rawId)
                        val builder = PlayerBuilder()
                        builder.uri = uri
                        val mediaItem = builder.build()
                        val mediaSource = MediaSourceFactory(RawDataSourceFactory(holder.context))
                            .createMediaSource(mediaItem)
                        (holder.exoPlayer as g0_2).A(view)
                        val exoPlayer = holder.exoPlayer as g0_2
                        exoPlayer.l_2.a(PlayerEventListener(holder))
                        (holder.exoPlayer as g0_2).x(mediaSource)
                        (holder.exoPlayer as g0_2).t()
                        (holder.exoPlayer as g0_2).y(false)
                    }
                }
                mViewModel.showFragment(supportFragmentManager, HomeFragmentAiBuddha())

                mViewModel.isShowingDialog.observe(this, LambdaObserver(2) { isShowing ->
                    // 检查Activity是否已销毁
                    if (!isFinishing && !isDestroyed) {
                        val holder = player
                        // A holder that reports an error ignores every dialog change.
                        if (holder != null && !holder.hasError) {
                            // 处理播放状态
                            if (isShowing as Boolean) {
                                // This observer only ever makes the surface container visible and
                                // never hides it.
                                if ((binding!!.f as FrameLayout).visibility == View.INVISIBLE) {
                                    (binding!!.f as FrameLayout).visibility = View.VISIBLE
                                }
                                player?.let {
                                    (it.exoPlayer as e_2).b()
                                    (it.exoPlayer as e_2).a()
                                }
                            } else {
                                player?.let {
                                    (it.exoPlayer as e_2).b()
                                    val basePlayer = it.exoPlayer as e_2
                                    (basePlayer as g0_2).y(false)
                                }
                            }
                        }
                    }
                })
                Log.i("logGeniusConfig","begin fetch config")
                val dispatcher = h0_2.b
                // This standalone scope is not tied to the activity lifecycle, so destroying the
                // activity does not cancel the config fetch.
                CoroutineScope(dispatcher).launch(dispatcher) {
                    RepositoryHolders.fetchConfigInfoRequest()
                }
                // Returns early on success. Falling through means a required view was missing.
                return
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding after destruction, so any later binding!! access would throw.
        binding = null
    }
}
