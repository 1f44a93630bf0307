/*
 * Keeps the collapsed top tip scrolled in step with speech, given the index of the character being
 * spoken. It counts the lines in lineEndOffsets that end at or before that index. When the tip has
 * more lines than lineCountThreshold, it scrolls tvTopTip to the top of the last finished line.
 * Reaching the last line also posts AutoScrollTopTipViewAction after a 1500 delay. Calls are
 * dropped while the fragment is not ready or the text is open.
 */
package com.alterix.ai.ui.home

import android.util.Log
import com.alterix.ai.base.utils.MainThreadUtils

class AutoScrollObserver(private val homeFragment: HomeFragment) : (Int) -> Unit {

    override fun invoke(currentSpeakIndex: Int) {
        if (!this.homeFragment.ready()) {
            return
        }
        if (currentSpeakIndex > 0) {
            Log.i(
                TAG_AUTO_SCROLL_TIP_VIEW,
                "text speaking index " + currentSpeakIndex
            )
            if (!homeFragment.isTextOpen) {
                var scrollLine = 0
                // scrollLine ends as one past the last offset not beyond the index; with offsets
                // [10, 25, 40] and index 30, the lines ending at 10 and 25 match, giving
                // scrollLine 2.
                for (index in homeFragment.lineEndOffsets.indices) {
                    val end = homeFragment.lineEndOffsets[index]
                    if (end <= currentSpeakIndex) {
                        scrollLine = index + 1
                    }
                }
                //文本行数超过阈值时，需要向上滚动文本框
                val tipLineCount = homeFragment.topTipLineCount
                // scrollLine > 0 keeps scrollLine - 1 a valid line index for getLineTop below.
                if (tipLineCount > homeFragment.lineCountThreshold && scrollLine > 0) {
                    Log.i(
                        TAG_AUTO_SCROLL_TIP_VIEW,
                        "scroll line outter " + scrollLine + " lines " + tipLineCount
                    )
                    // Keeps scrollLine - 1 within topTipLineCount.
                    if (scrollLine <= homeFragment.topTipLineCount) {
                        // lineTop1 and lineBottom1 only feed the log line.
                        val lineTop1 =
                            homeFragment.mViewBinding!!.tvTopTip.layout.getLineTop(
                                scrollLine - 1
                            )
                        val lineBottom1 =
                            homeFragment.mViewBinding!!.tvTopTip.layout.getLineBottom(
                                scrollLine - 1
                            )
                        Log.i(
                            TAG_AUTO_SCROLL_TIP_VIEW,
                            "scroll line $scrollLine , lineTop $lineTop1 ,lineBottom $lineBottom1"
                        )
                        val lineTop =
                            homeFragment.mViewBinding!!.tvTopTip.layout.getLineTop(scrollLine - 1)
                        homeFragment.mViewBinding!!.tvTopTip.scrollTo(0, lineTop)
                    }
                    if (homeFragment.topTipLineCount == scrollLine) {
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
