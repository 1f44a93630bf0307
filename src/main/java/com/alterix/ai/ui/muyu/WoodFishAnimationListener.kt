/*
 * Runs work when view animations on the wood-fish screen start or end, choosing the behavior by
 * kind. Kind 1 and the other kinds start a 750 ms float ValueAnimator that sets a TextView's size
 * through TextAnimatorUpdateListener kind 0. Kind 1 grows the text from subtitleTextSizePx to
 * titleTextSizePx, and the other kinds shrink it back the other way. Kind 0 does nothing on start,
 * and on end it schedules a WoodFishDelayedTask. The view argument must match the kind: kinds 0
 * and 1 need a Ref.ObjectRef, and the other kinds need a TextView, or the cast throws.
 */
package com.alterix.ai.ui.muyu

import android.animation.ValueAnimator
import android.view.animation.Animation
import android.widget.TextView
import com.alterix.ai.base.utils.MainThreadUtils
import kotlin.jvm.internal.Ref

/**
 * 木鱼界面的 [Animation.AnimationListener]，按 kind 区分：
 * 0: 飘字 TextView 渐变动画的监听器（在 ACTION_UP 后）
 * 1: 飘字 TextView 移动和渐变动画集的监听器
 * 其他: 直接持有 TextView 的文字缩小动画监听器
 */
class WoodFishAnimationListener(private val activity: WoodFishActivityAiBuddha, private val view: Any?, private val kind: Int) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            0 -> return
            1 -> {
                // 普通字体放大动画
                // 1. 创建属性动画
                val animator = ValueAnimator.ofFloat(
                    activity.subtitleTextSizePx,
                    activity.titleTextSizePx
                )
                // The ref is read when the animation starts, not when the listener is built, so it
                // sees a label stored after construction; a null element throws at the !! below.
                val animatedTextView: TextView? = (view as Ref.ObjectRef<TextView?>).element
                animator.setDuration(750)
                // 2. 设置动画监听器，在每次更新时调用 setTextSize
                animator.addUpdateListener(TextAnimatorUpdateListener(animatedTextView!!, 0))
                // 3. 启动动画
                animator.start()

            }

            else -> {
                // 总和次数字体缩小动画
                val animator = ValueAnimator.ofFloat(
                    activity.titleTextSizePx,
                    activity.subtitleTextSizePx
                )
                // 2. 设置动画监听器，在每次更新值时更新 TextView 大小
                val view = view as TextView?
                animator.setDuration(750)
                // A null view throws here.
                animator.addUpdateListener(TextAnimatorUpdateListener(view!!, 0))
                // 3. 启动动画
                animator.start()
            }
        }
    }

    /**
     * Only kind 0 acts on end: it posts a WoodFishDelayedTask with kind 8 and the same ref, to run
     * 300 ms later.
     */
    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> {
                // 延迟 300ms 后处理飘字 TextView
                MainThreadUtils.postDelayed(WoodFishDelayedTask(activity, 8, view as Ref.ObjectRef<*>), 300L)
            }

            else -> return
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // 重复动画时不执行任何操作
    }
}
