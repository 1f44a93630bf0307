/*
 * Shows one lection chapter and lets the user hear it read aloud. onCreate binds the layout and
 * observes the view model's LiveData. It then starts an IO coroutine that fills that LiveData, and
 * each result fills in the titles, the body text and shareText. A speech callback is registered
 * with the TTS manager once, and background music starts. Pausing stops the speech and resets the
 * play button, while destroying also unregisters the callback and stops the music. The private
 * helpers at the end map the screen's speech calls onto the TTS manager.
 */
package com.alterix.ai.ui.jingwen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import com.alterix.ai.base.utils.StringUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alterix.ai.ColorRes
import com.alterix.ai.DrawableRes
import com.alterix.ai.LayoutRes
import com.alterix.ai.StringRes
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.data.user.AppSongEnums
import com.alterix.ai.ui.home.SpeechCallback
import com.alterix.ai.ui.jingwen.viewmodel.JingwenViewModel
import com.alterix.ai.ui.jingwen.viewmodel.loadLectionContent
import databinding.ActivityTingJingwenMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import music.BackgroundMusicPlayer
import app.tts.TtsManager

class TingJingWenActivityAiBuddha : AiBuddhaBaseActivity()
{
    @JvmField
    val tag = "TingJing"
    /** The lection's text, shared and read out. */
    @JvmField
    var shareText: String? = null
    /**
     * Assigned in onCreate, and every later access uses !!, so any method that touches the views
     * must run only after onCreate.
     */
    @JvmField
    var binding: ActivityTingJingwenMainBinding? = null
    lateinit var mViewModel: JingwenViewModel

    var isLoading = false
    /**
     * Chooses the play button's look in updatePlayButton; stopPlayback resets it to false.
     */
    @JvmField
    var isPlaying = false
    @JvmField var isExpanded = false
    /**
     * Kept so onDestroy removes the same callback instance that onCreate registered.
     */
    var playbackListener: SpeechCallback? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutRes.activity_ting_jingwen_main, null, false)

        binding = ActivityTingJingwenMainBinding.bind(view)

        setContentView(view)
        // Lets the content TextView scroll its own long text.
        binding!!.tvLectionContent.movementMethod = ScrollingMovementMethod.getInstance()
        mViewModel = ViewModelProvider(this).get(JingwenViewModel::class.java)
        // The observer is tied to this activity's lifecycle, and a null result is skipped, so the
        // previous text stays.
        mViewModel.liveData.observe(this, Observer { result ->
            result?.let {

                binding!!.tvLectionTitle.text = it.lectionTitle

                binding!!.tvLectionChapterTitle.text = it.lectionChapterTitle

                // For content "A" and translation "B" the view shows "A\n\n解读：\nB", while
                // shareText is built from the same two parts by StringUtils.concat without the
                // heading.
                binding!!.tvLectionContent.text = it.chapterContent+"\n\n解读：\n"+it.chapterTranslate
                shareText = StringUtils.concat(it.chapterContent, it.chapterTranslate)
            }
        })
        binding!!.backArrow.setOnClickListener(TingJingWenClickListener(this, 0))
        binding!!.llLectionOpen.setOnClickListener(TingJingWenClickListener(this, 1))
        binding!!.tvListenLection.setOnClickListener(TingJingWenClickListener(this, 2))

        // The loader switches to the main thread itself before publishing, so this launch only
        // keeps the network call off it.
        mViewModel.viewModelScope.launch(Dispatchers.IO) { loadLectionContent(mViewModel) }

        // Attach listener to playback service
        if (playbackListener == null) {
            // The null check keeps registration to one per instance, and the same object is later
            // passed to removeListener.
            val callback = SpeechCallback(this, 2)
            playbackListener = callback
            TtsManager.addListener(callback)
        }

        // The music is stopped only in onDestroy, so it keeps playing through onPause while the
        // speech does not.
        BackgroundMusicPlayer.play(AppSongEnums.APP_BOOK_BG_MUSIC.index)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
        TtsManager.removeListener(playbackListener)
        BackgroundMusicPlayer.stop()
    }

    override fun onPause() {
        super.onPause()
        // 停止播放
        stopPlayback()
    }

    /**
     * Stops the speech, clears isPlaying and then refreshes the button to its idle look.
     */
    fun stopPlayback() {
        TtsManager.stop()
        isPlaying = false
        if (!isFinishing || !isDestroyed) {
            updatePlayButton()
        }
    }

    /**
     * While playing, the button shows the pause background, label and white text; otherwise it
     * shows the common button style and default text colour.
     */
    fun updatePlayButton() {
        if (isPlaying) {
            binding!!.tvListenLection.setBackgroundResource(DrawableRes.lection_listen_pause_btn)
            binding!!.tvListenLection.text = getString(StringRes.lection_listen_pause)
            binding!!.tvListenLection.setTextColor(getColor(ColorRes.white))
        } else {
            binding!!.tvListenLection.setBackgroundResource(DrawableRes.budhha_common_btn)
            binding!!.tvListenLection.text = getString(StringRes.lection_listen)
            binding!!.tvListenLection.setTextColor(getColor(ColorRes.default_txt_color))
        }
    }


    companion object
    {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, TingJingWenActivityAiBuddha::class.java))
    }

}

// The speech manager and its calls under the names this screen uses.
private val TtsManager get() = app.tts.TtsManager.instance

private fun TtsManager.stop() = stopSpeaking()

private fun TtsManager.removeListener(listener: SpeechCallback?) = app.tts.TtsManager.removeListener(listener)

