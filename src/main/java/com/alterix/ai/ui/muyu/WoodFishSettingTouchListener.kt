/*
 * Handles touches that pick the custom option on the wood-fish settings screen. On ACTION_UP both
 * kinds reset the text colors and highlight a tab. They then paint tvWfUseDefine white and set
 * useDefineTextViewSelected, so the reset comes before the highlight and the white color. Kind 0
 * highlights the touched view, focuses the field and asks InputMethodManager to show the soft
 * keyboard. The other kinds always highlight rlWfUseDefine, whichever view was touched.
 */
package com.alterix.ai.ui.muyu

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alterix.ai.ColorRes

/**
 * 木鱼设置界面的 OnTouchListener，按 kind 区分：
 *
 * 0: 处理自定义输入框的触摸，选中自定义项并弹出软键盘。
 * 其他: 处理自定义选项区域的触摸，选中自定义项。
 */
class WoodFishSettingTouchListener(private val activity: WoodFishSettingActivityAiBuddha, private val kind: Int) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                // A null event or a null view throws at the !! checks.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    //恢复默认输入框颜色
                    activity.resetTextColors()
                    activity.highlightTab(v!!)
                    activity.binding.tvWfUseDefine.setTextColor(
                        activity.getColor(ColorRes.white)
                    )
                    activity.useDefineTextViewSelected = true
                    activity.binding.tvWfUseDefine.requestFocus()
                    val tvResetValue = activity.binding.tvWfUseDefine
                    // 获取输入法管理器
                    val inputMethodManager =
                        tvResetValue.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // 请求焦点并显示软键盘
                    tvResetValue.requestFocus()
                    // Flag 0 asks for the keyboard with no extra show flags; focus is requested
                    // right before, so the call has a focused target.
                    inputMethodManager.showSoftInput(tvResetValue, 0)
                } else {
                    // Kind 0 consumes every event except ACTION_UP, including ACTION_DOWN, so the
                    // rest of the gesture keeps arriving here; the view's own handling of those
                    // events is skipped.
                    return true
                }
            }

            else -> {
                // This branch consumes nothing: every event, UP or not, reaches the return false
                // below.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // 恢复所有输入框的默认颜色
                    activity.resetTextColors()
                    val textView = activity.binding.rlWfUseDefine
                    activity.highlightTab(textView)
                    activity.binding.tvWfUseDefine.setTextColor(
                        activity.getColor(ColorRes.white)
                    )
                    activity.useDefineTextViewSelected = true
                }
            }
        }

        // Returning false after ACTION_UP lets the view's own touch handling run as well.
        return false
    }
}
