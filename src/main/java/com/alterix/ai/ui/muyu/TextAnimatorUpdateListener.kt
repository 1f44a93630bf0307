package com.alterix.ai.ui.muyu

import android.animation.ValueAnimator
import android.widget.TextView
import com.google.android.material.textfield.DropdownMenuEndIconDelegate

/**
 * 聚合后的内部匿名 [ValueAnimator.AnimatorUpdateListener] 实现。
 * 0: [TextView] 大小动画的更新监听器
 * 其他: [DropdownMenuEndIconDelegate] 结束图标透明度动画的更新监听器
 */
class TextAnimatorUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * kind 0 needs a TextView target and any other kind a DropdownMenuEndIconDelegate. The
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
                val dialog = target as DropdownMenuEndIconDelegate
                // 获取动画的当前值
                val alpha = animation.animatedValue as Float
                // 应用到结束图标视图上
                dialog.endIconView.alpha = alpha
            }
        }
    }
}
