/*
 * Routes clicks from three kinds of view through one listener, choosing the behaviour by kind and
 * casting referent and callbackValue to the types that kind expects. Kind 0 resets the home
 * fragment's top tip area and starts a theme-prompt request. Kind 1 sends a scene prompt from the
 * chat fragment. Kind 2 toggles the reply list of a wish record row. A referent that does not
 * match its kind fails at the cast, and any other kind does nothing.
 */
package com.alterix.ai.ui.home

import android.view.View
import app.media.MiscUtils
import com.alterix.ai.DrawableRes
import com.alterix.ai.IdRes
import com.alterix.ai.StringRes
import com.alterix.ai.ui.home.chat.AiBuddhaChatFragment
import com.alterix.ai.ui.home.viewmodel.ClickThemePromptsLambda
import com.alterix.ai.ui.home.wishtree.adapter.ViewHolderWishRecordView
import com.youth.banner.adapter.BannerAdapter
import kotlin.jvm.internal.Ref
import model.ChatMessage

// 统一处理点击事件
class ClickHandler(val referent: Any, val kind: Int, val callbackValue: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0->{
                val fragment = referent as HomeFragment
                // The ChatMessage is read from the Ref's element at click time, not when the
                // handler is built.
                val data = callbackValue as Ref.ObjectRef<*>
                // A null canSend counts as enabled. Only an explicit false ignores the
                // click.
                if (fragment.mViewModel.canSend.value != false) {
                    fragment.isTextOpen = false
                    fragment.clearSceneContent()
                    fragment.mViewBinding!!.tvTopTip.scrollTo(0, 0)
                    fragment.mViewBinding!!.llTopTipBottomView.visibility = View.INVISIBLE
                    val openText = fragment.getString(StringRes.open_text)
                    fragment.mViewBinding!!.tvTipOpen.text = openText
                    fragment.mViewBinding!!.ivTipOpenIcon.setBackgroundResource(DrawableRes.open_text_down_icon)
                    fragment.startSceneLoading()
                    // The returned request is kept in welcomeRequestCall. Its track result is
                    // passed to a ClickThemePromptsLambda that reports through a
                    // SceneContainerCallback on this fragment.
                    fragment.welcomeRequestCall = fragment.mViewModel.clickThemePrompts(data.element as ChatMessage) { track, request, viewModel ->
                        ClickThemePromptsLambda(SceneContainerCallback(fragment), request, viewModel).invoke(track)
                    }
                }
            }
            1->{
                val fragment = referent as AiBuddhaChatFragment
                val data = callbackValue as Ref.ObjectRef<*>
                // Uses the same canSend gate as kind 0. A null chatManager turns the send into a
                // no-op.
                if (fragment.mViewModel.canSend.value != false) {
                    fragment.chatManager?.sendScenePrompts(data.element as ChatMessage)
                }
            }
            2->{
                val holder = referent as ViewHolderWishRecordView
                val replyNums = callbackValue as Ref.IntRef
                val binding = holder.binding
                // The tag must already hold a Boolean, because a missing tag makes this cast
                // throw. Example: a tag of false means collapsed, so expanded becomes true, the
                // adapter's isLoading becomes true, and the label shows the overlay text with an
                // up arrow.
                val isOpen = binding.titleText.getTag(IdRes.tv_reply_open) as Boolean
                val expanded = !isOpen
                val tvReplyOpen = binding.titleText
                tvReplyOpen.setTag(IdRes.tv_reply_open, expanded)
                val adapter = holder.replyAdapter
                if (adapter != null) {
                    adapter.isLoading = expanded
                }
                // Rebinds every reply row so it reflects the new isLoading flag.
                adapter?.notifyDataSetChanged()
                // Branches on the old state. Closing restores the count label: with 3 replies,
                // wish_reply_nums is formatted with "3" and the right arrow is shown.
                if (isOpen) {
                    tvReplyOpen.text = holder.itemView.context.getString(StringRes.wish_reply_nums, replyNums.element.toString())
                    MiscUtils.setRightDrawable(tvReplyOpen, DrawableRes.arrow_right_icon)
                } else {
                    tvReplyOpen.text = holder.itemView.context.getString(StringRes.wish_reply_overlay)
                    MiscUtils.setRightDrawable(tvReplyOpen, DrawableRes.arrow_up_icon)
                }
            }
        }
    }
}
