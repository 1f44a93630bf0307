/*
 * Handles a tap on the wood fish. Press and release swap the stick images. On release, a label is
 * inflated into wishLayout and given an AnimationSet that moves it up while it fades in. A
 * Ref.ObjectRef shares the label with two WoodFishAnimationListener instances. Kind 1 grows the
 * label's text when the set starts, and kind 0 schedules a delayed task after the fade ends. The
 * release also plays the knock animation and a sound, bumps the ViewModel counters, moves
 * clickTotal by clickStep and refreshes the title.
 */
package com.alterix.ai.ui.muyu

import android.media.SoundPool
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.alterix.ai.AnimRes
import com.alterix.ai.LayoutRes
import kotlin.jvm.internal.Ref

/**
 * 木鱼界面的 OnTouchListener，按 kind 区分：
 * 0: WoodFishActivity 木鱼的触摸监听器（接收 Activity 实例）
 */
class WoodFishTouchListener(private val target: Any, private val kind: Int) :
    View.OnTouchListener {

    /**
     * kind 0 needs a WoodFishActivityAiBuddha target and any other kind returns false at once;
     * with kind 0 a mismatched target throws ClassCastException on the first
     * touch, and a null event throws at event!!.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                val activity = target as WoodFishActivityAiBuddha

                // A null binding throws here; the label text is built for every event, for example
                // todayText followed by "+2" when plusOrMinus is true and clickStep is 2.
                val binding = activity.binding!!
                // 构建飘字文本
                val text =
                    activity.todayText + (if (activity.plusOrMinus) "+" else "-") + activity.clickStep

                // Every action returns true, so the view keeps getting the whole gesture.
                return when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Press shows the lowered stick image; release swaps it back.
                        binding.stickUp.visibility = View.GONE
                        binding.stickDown.visibility = View.VISIBLE
                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.stickUp.visibility = View.VISIBLE
                        binding.stickDown.visibility = View.GONE

                        // 1. 创建 ObjectRef 用于在后续回调中引用 TextView
                        val textViewRef = Ref.ObjectRef<TextView?>()

                        // 2. 创建并配置包含移动和渐变的动画集
                        // Create AnimationSet for combined effects
                        val animationSet = AnimationSet(false)

                        // Move up animation
                        val moveUp = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            0f,
                            Animation.RELATIVE_TO_SELF,
                            -3f
                        )

                        // Fade in animation
                        val fadeIn = AlphaAnimation(0.2f, 1f)
                        fadeIn.setDuration(750)
                        // Calling setDuration on the set applies its 1000 ms to both children, so
                        // this fade also runs 1000 ms. Its kind 0 listener acts when the fade
                        // ends.
                        fadeIn.setAnimationListener(WoodFishAnimationListener(activity, textViewRef, 0))

                        // The move runs from 0 to -3 of the label's own height, so it rises three
                        // times its height.
                        animationSet.addAnimation(moveUp)
                        animationSet.addAnimation(fadeIn)
                        animationSet.setDuration(1000)
                        // The label stays at its raised, opaque end state until it is removed from
                        // wishLayout.
                        animationSet.fillAfter = true // Keep the end state

                        // 3. 动态创建并配置TextView
                        val animatedTextView = LayoutInflater.from(activity)
                            .inflate(LayoutRes.wood_fish_text_item_view, binding.wishLayout, false) as TextView
                        animatedTextView.text = text
                        // Add to the RelativeLayout hierarchy
                        binding.wishLayout.addView(animatedTextView)
                        // The ref is filled before the animation starts and before the set's
                        // listener is attached, so kind 1 finds the label when it reads the ref on
                        // start.
                        textViewRef.element = animatedTextView

                        // 4. 对TextView启动移动和透明度的联合动画
                        animatedTextView.startAnimation(animationSet)

                        // 动画集开始时放大文字
                        animationSet.setAnimationListener(WoodFishAnimationListener(activity, textViewRef, 1))

                        // 木鱼的敲击动画
                        val clickWoodFishAnimation = AnimationUtils.loadAnimation(
                            activity,
                            AnimRes.buddha_click_woodfish
                        )
                        // Each release restarts the knock animation on the fish image.
                        binding.ivWf.startAnimation(
                            clickWoodFishAnimation
                        )

                        // 播放声音
                        activity.voiceHelper?.let {
                            // The sound is looked up under key 1; a missing key or a null
                            // voiceHelper means no sound, and the count still goes up.
                            val soundId = (it.soundIds as Map<*, *>)[1] as Int?
                            if (soundId != null) {
                                (it.soundPool as SoundPool).play(soundId, 1f, 1f, 0, 0, 1f)  // 播放最大音量
                            }
                        }

                        // ViewModel 业务逻辑
                        with(activity.mViewModel) {
                            // A LiveData value that is still null stays null, while totalClicks
                            // and dayClicks always grow by 1.
                            totalCounts.value?.let { totalCounts.value = it + 1 }
                            dayCounts.value?.let { dayCounts.value = it + 1 }
                            totalClicks++
                            dayClicks++
                        }

                        // With clickTotal 10, clickStep 2 and plusOrMinus false, clickTotal
                        // becomes 8.
                        if (activity.plusOrMinus) {
                            activity.clickTotal += activity.clickStep
                        } else {
                            activity.clickTotal -= activity.clickStep
                        }
                        // The title is updated only after clickTotal has changed.
                        activity.updateTitle()
                        true
                    }

                    else -> true
                }
            }

            else -> {
                // The other kinds do not consume the touch.
                return false
            }
        }
    }
}
