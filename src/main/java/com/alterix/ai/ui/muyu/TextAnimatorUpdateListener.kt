package com.alterix.ai.ui.muyu

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * 木鱼界面的 [ValueAnimator.AnimatorUpdateListener]，按 kind 区分：
 * 0: [TextView] 大小动画的更新监听器
 */
class TextAnimatorUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * kind 0 needs a TextView target and any other kind does nothing. The
     * animator must yield Float values (for example, ofFloat), or the cast throws.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val textView = target as TextView
                // 获取动画的当前值
                val currentTextSize = animation.animatedValue as Float
                // 设置 TextView 的新大小
                textView.textSize = currentTextSize
            }

            else -> {
                // No other kind is made.
            }
        }
    }
}
