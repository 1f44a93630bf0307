/*
 * Shows the wish-tree screen: a paused video on a surface view, background music and four buttons,
 * and reacts to WishTreeViewModel outputs. A random wish shows the take-wish image and, 800 ms
 * later, a WishRandSeeDialog. A non-blank streamState shows the give-wish image and, 800 ms later,
 * sends a stream request built from that text and the "wishAnalys" theme prompt. The resulting
 * stream events reveal the analysis panel, feed the speaker and update the top tip text. The
 * binding lives from onCreate to onDestroy.
 */
package com.alterix.ai.ui.home.wishtree

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alterix.ai.base.utils.StringUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.bumptech.glide.Glide
import com.alterix.ai.SceneThemes
import com.alterix.ai.R
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.network.stream.StreamClient
import com.alterix.ai.data.network.stream.request.StreamRequest
import com.alterix.ai.data.user.AppSongEnums
import com.alterix.ai.ui.home.chat.voice.TextToVoiceSpeaker
import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel
import com.alterix.ai.ui.home.wishtree.dialog.WishProduceListener
import com.alterix.ai.ui.home.wishtree.dialog.WishRandSeeDialog
import com.alterix.ai.ui.home.wishtree.view.WishTreePlaybackListener
import com.alterix.ai.ui.home.wishtree.view.WishTreePlayerHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import databinding.ActivityWishTreeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import music.BackgroundMusicPlayer
import java.util.UUID

class WishTreeActivityAiBuddha  : AiBuddhaBaseActivity(), WishProduceListener {
    /**
     * Set in onCreate and cleared in onDestroy; every access uses !!, so it may only be read
     * between those two calls.
     */
    @JvmField var binding: ActivityWishTreeBinding? = null
    lateinit var  mViewModel: WishTreeViewModel
    /**
     * Added as a lifecycle observer in onCreate, so it follows this activity's lifecycle as well
     * as receiving stream events.
     */
    private var speaker: TextToVoiceSpeaker? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishTreeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Push the top bar below the status bar
        val layoutParams = binding!!.llTop.layoutParams
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // The status bar height is a platform dimension looked up by name at runtime in the
        // "android" package.
        val statusBarHeightId: Int = resources.getIdentifier("status_bar_height","dimen", "android")
        marginLayoutParams.topMargin = resources.getDimensionPixelSize(statusBarHeightId)
        binding!!.llTop.setLayoutParams(marginLayoutParams)
        mViewModel = ViewModelProvider(this).get(WishTreeViewModel::class.java)
        val wishTreePlayer = WishTreePlayerHolder(this, binding!!, mViewModel)
        binding!!.svWishTreePlayVideo.apply {
            if(R.raw.wish_tree> 0) {
                val mediaItem: MediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.wish_tree))
                val mediaSource = ProgressiveMediaSource.Factory(
                    DefaultDataSource.Factory(wishTreePlayer.activity)
                ).createMediaSource(mediaItem)
                // Inside apply, this is the SurfaceView, so the player renders into it.
                wishTreePlayer.player.setVideoSurfaceView(this)
                wishTreePlayer.player.addListener(WishTreePlaybackListener(wishTreePlayer))
                wishTreePlayer.player.setMediaSource(mediaSource)
                wishTreePlayer.player.prepare()
                // play() sets playWhenReady to true and pause() sets it back to false, so the
                // player ends prepared but paused until something else calls play.
                wishTreePlayer.player.playWhenReady = false
                wishTreePlayer.player.play()
                wishTreePlayer.player.pause()
            }
        }
        // Each button passes its own code to the shared listener: 0 take, 1 give, 2 mine, 3 close.
        binding!!.tvGiveWish.setOnClickListener(WishTreeClickListener(this@WishTreeActivityAiBuddha, 1))
        binding!!.tvMyWish.setOnClickListener(WishTreeClickListener(this@WishTreeActivityAiBuddha, 2))
        binding!!.tvTakeWish.setOnClickListener(WishTreeClickListener(this@WishTreeActivityAiBuddha, 0))
        binding!!.ivWishTreeClose.setOnClickListener(WishTreeClickListener(this@WishTreeActivityAiBuddha, 3))

        // The emitted value is ignored; every emission restarts the take-wish sequence.
        mViewModel.randomWish.observe(this) { _ ->
            showWishImage(R.drawable.take_wish)
            // The dialog opens 800 ms after the take-wish image starts, and the image is hidden at
            // the same moment.
            // The wait runs in lifecycleScope, so it ends with the screen; a screen in the
            // background shows the dialog once it is started again.
            lifecycleScope.launch { delay(800); withStarted {
                 WishRandSeeDialog(mViewModel).apply {
                    show(supportFragmentManager, "WishRandSeeDialog")
                }
                binding!!.ivGif.visibility = View.GONE
            } }
        }

        // Only true shows the give-wish image; false leaves the view unchanged.
        mViewModel.streamResult.observe(this) { result ->
            if(result){
                showWishImage(R.drawable.give_wish)
            }
        }

        mViewModel.streamState.observe(this) { state ->
            if(!state.isNullOrBlank()){
                showWishImage(R.drawable.give_wish)
                // This 800 ms delay runs on the main thread through MainThreadUtils, not
                // lifecycleScope, so it is not tied to the screen's started state.
                MainThreadUtils.postDelayed({
                    val wishTheme = SceneThemes.specialSceneTheme("wishAnalys")
                    // A null result from concat becomes an empty string, and each request gets a
                    // fresh random UUID as its id.
                    val content = StringUtils.concat(state, wishTheme?.prompt) ?: ""
                    mViewModel.requestStream(StreamRequest(content, UUID.randomUUID().toString(),
                        wishTheme?.thCode,StreamClient.getUserId()))
                }, 800)
            }
        }

        speaker = TextToVoiceSpeaker(mViewModel)
        lifecycle.addObserver(speaker!!)
        lifecycleScope.launch {
            // collectLatest would cancel a running block when a newer event arrives, but this
            // block has no suspension points, so every event is handled fully. The collection
            // lasts until the activity is destroyed.
            mViewModel.streamEvents.collectLatest { event ->
                binding!!.rlWishMakeAnalys.visibility= View.VISIBLE
                speaker?.handleTrack(event)
                binding!!.tvTopTip.setText(event.fullText)
            }
        }

        // The track is chosen by the enum entry's index.
        BackgroundMusicPlayer.play(AppSongEnums.APP_WISH_TREE_BG_MUSIC.index)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view hierarchy; the music player is released after it.
        binding=null
        BackgroundMusicPlayer.release()
    }

    /**
     * Shows the image view and starts the animation for the given resource. On API 28 and above,
     * setImageResource can yield an AnimatedImageDrawable, which has to be started explicitly.
     * Older versions load the resource with Glide instead.
     */
    fun showWishImage(resourceId: Int){
        binding!!.ivGif.visibility= View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding!!.ivGif.setImageResource(resourceId)
            val drawable = binding!!.ivGif.drawable
            if (drawable is AnimatedImageDrawable) {
                drawable.start()
            }
        } else {
            Glide.with(this)
                .load(resourceId)
                .into(binding!!.ivGif)
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, WishTreeActivityAiBuddha::class.java))
    }
}
