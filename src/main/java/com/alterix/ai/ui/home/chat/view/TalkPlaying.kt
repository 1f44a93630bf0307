/*
 * Tracks which chat row is being read aloud through TtsManager and keeps the adapter's rows
 * redrawn to match. A tap goes to toggleThePlaying. It writes the shared PlayingState through
 * applyPlayingState and starts or stops speech in a callback. Then setPlayingPosition redraws the
 * previous row and records the new one. SpeechListener callbacks are posted to the main dispatcher
 * before they touch state or the adapter.
 */
package com.alterix.ai.ui.home.chat.view

import androidx.lifecycle.viewModelScope
import chatitem.ChatItem
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.list.AdapterItem
import app.ui.list.MultiTypeAdapter
import listener.SpeechListener
import app.tts.TtsManager

class TalkPlaying(
    private val viewModel: HomeChatViewModel,
    private val adapter: MultiTypeAdapter?
) : SpeechListener {


    class PlayingState {
        var playerIndex: Int = 0
        var playerState = false
    }

    /**
     * Row last recorded by setPlayingPosition, starting at 0; the speech callbacks read it to know
     * which row to update.
     */
    @JvmField
    var playingPosition: Int? = 0
    override fun onStart(utteranceId: String) {

    }

    override fun onFileSaved(utteranceId: String) {
    }

    override fun onDone(utteranceId: String) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val index = playingPosition
            applyPlayingState(index, true) { i, playing ->
            }
            setPlayingPosition(index)
        }
    }

    override fun onError(utteranceId: String, status: Int?, message: String) {
        onStopPlayingByTTS()
    }

    override fun onInit(code: Int, message: String) {
    }

    override fun onComplete(utteranceId: String, message: String) {
        onStopPlayingByTTS()
    }

    /**
     * Marks the recorded row as not playing and redraws it without calling TtsManager; used when
     * speech completes or fails.
     */
    fun onStopPlayingByTTS() {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val index = playingPosition
            applyPlayingState(index, false) { i, playing ->
            }
            setPlayingPosition(index)
        }
    }

    /** Stops the row being spoken, if one is. */
    fun release() {
        // playingState is shared, so this stops speech started through any instance.
        if (playingState.playerState) {
            stopPlayback()
        }
    }

    /**
     * Redraws the previously recorded row before overwriting it; moving from row 2 to row 5
     * redraws row 2 here, while applyPlayingState redraws row 5.
     */
    fun setPlayingPosition(position: Int?) {
        if ((playingPosition ?: 0) >= 0) {
            adapter?.notifyItemChanged(playingPosition ?: -1)
        }
        playingPosition = position
    }

    fun applyPlayingState(
        position: Int?,
        playing: Boolean,
        onPlay: (Int, Boolean) -> Unit
    ) {
        // A null or negative position does nothing: no state change, no callback, no redraw.
        val safe = position ?: -1
        if (safe >= 0) {
            playingState.playerIndex = safe
            playingState.playerState = playing
            // The callback runs after the shared state is written, so it sees the new index and
            // flag.
            onPlay(safe, playing)
            adapter?.notifyItemChanged(safe)
        }


    }

    fun toggleThePlaying(position: Int?) {
        // Only a tap on the row already playing stops it; with row 3 playing, tapping 3 stops
        // speech and tapping 4 starts row 4.
        if (position != null && playingState.playerIndex == position && playingState.playerState) {
            applyPlayingState(position, false) { i, playing ->
                if (playing) {
                    playItem(this, i)
                } else {
                    stopPlayback()
                }
            }
        } else {
            applyPlayingState(position, true) { i, playing ->
                if (playing) {
                    playItem(this, i)
                } else {
                    stopPlayback()
                }
            }
        }
        // Runs after the callback, so playItem still sees the previous position in
        // playingPosition.
        setPlayingPosition(position)
    }


    object OnNewestPlayingByTTS : (Int, Boolean) -> Unit {
        override fun invoke(index: Int, playing: Boolean) {
        }
    }

    /**
     * Gives the same start-or-stop behaviour as the lambdas in toggleThePlaying, as a reusable
     * object.
     */
    class StartPlayingTheLast(private val talkPlaying: TalkPlaying) : (Int, Boolean) -> Unit {
        override fun invoke(index: Int, playing: Boolean) {
            if (playing) {
                playItem(talkPlaying, index)
            } else {
                stopPlayback()
            }
        }
    }

    companion object {
        // Index and state of the item whose text is being spoken, shared by all instances.
        val playingState = PlayingState()

        /** No row is being spoken any more. */
        fun releaseAll() {
            // Resets only the shared flags; speech and adapter rows are left as they are.
            playingState.playerIndex = 0
            playingState.playerState = false
        }

        private fun stopPlayback() {
            TtsManager.instance.let {
                // Shutdown happens only while TtsManager reports itself available.
                if (it.isAvailable()) {
                    it.shutdown()
                }
            }
        }

        private fun playItem(talkPlaying: TalkPlaying, i: Int) {
            val old_index = talkPlaying.playingPosition
            // Any current speech is stopped before the new text starts.
            stopPlayback()
            val adapter = talkPlaying.adapter
            val adapterList = if (adapter != null) {
                when (adapter.viewMode) {
                    0 -> adapter.items
                    else -> adapter.items
                }
            } else null
            // An index outside the list, or a row that is not a ChatItem, gives empty text, which
            // is still passed to startSpeaking.
            val item =
                if (adapterList != null && i >= 0 && i <= adapterList.lastIndex) adapterList[i] else null
            val item1 = item as? ChatItem
            val content = item1?.content?.text ?: ""
            try {
                TtsManager.instance.startSpeaking(content, false, false, null)
            } catch (e: Exception) {
                // Nothing is spoken, so the row stops as it does on a speech error.
                talkPlaying.onStopPlayingByTTS()
            }
        }
    }
}
