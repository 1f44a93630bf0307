package com.alterix.ai.ui.home

import android.util.Log
import com.alterix.ai.base.utils.MainThreadUtils

class AutoScrollObserver(private val homeFragment: HomeFragmentAiBuddha) : (Int) -> Unit {

    override fun invoke(currentSpeakIndex: Int) {
        if (!this.homeFragment.ready()) {
            return
        }
        // Index 0 never triggers a scroll.
        if (currentSpeakIndex > 0) {
            Log.i(
                TAG_AUTO_SCROLL_TIP_VIEW,
                "text speaking index " + currentSpeakIndex
            )
            if (!homeFragment.isVoiceStarted) {
                // scrollLine is one past the last index whose end is at most the speak index. With
                // ends [10, 25, 40] and index 30, scrollLine is 2, so the view scrolls to line
                // index 1.
                var scrollLine = 0
                for (index in homeFragment.linesEndArray.indices) {
                    val end = homeFragment.linesEndArray[index]
                    if (end <= currentSpeakIndex) {
                        scrollLine = index + 1
                    }
                }
                //文本行数超过阈值时，需要向上滚动文本框
                val tipLineCount = homeFragment.currentTopTipLineCount
                // Scrolls only when the text has more lines than the threshold and at least one
                // line is finished.
                if (tipLineCount > homeFragment.lineCountThreshold && scrollLine > 0) {
                    Log.i(
                        TAG_AUTO_SCROLL_TIP_VIEW,
                        "scroll line outter " + scrollLine + " lines " + tipLineCount
                    )
                    // Keeps scrollLine - 1 within currentTopTipLineCount.
                    if (scrollLine <= homeFragment.currentTopTipLineCount) {
                        val lineTop1 =
                            homeFragment.binding!!.durationText.layout.getLineTop(
                                scrollLine - 1
                            )
                        val lineBottom1 =
                            homeFragment.binding!!.durationText.layout.getLineBottom(
                                scrollLine - 1
                            )
                        Log.i(
                            TAG_AUTO_SCROLL_TIP_VIEW,
                            "scroll line $scrollLine , lineTop $lineTop1 ,lineBottom $lineBottom1"
                        )
                        val lineTop =
                            homeFragment.binding!!.durationText.layout.getLineTop(scrollLine - 1)
                        homeFragment.binding!!.durationText.scrollTo(0, lineTop)
                    }
                    // Once the last line is reached, the action runs after 1500 ms.
                    if (homeFragment.currentTopTipLineCount == scrollLine) {
                        MainThreadUtils.postDelayed({
                            AutoScrollTopTipViewAction.invoke()
                        }, 1500)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG_AUTO_SCROLL_TIP_VIEW = "autoScrollTopTipView"
    }
}
