/*
 * Binds one wish record row. It shows the wish text, the monk name, the creation date and the monk
 * icon, and shows countText only for wishes that are not public. Its click listeners report back
 * with the row position and its WishDetail. Replies go into a nested RecyclerView that gets a new
 * ReplyAdapter on each bind, and that adapter's delete callback forwards to
 * clicker.confirmDeleteReply. The monk name comes from BuddhaAppUtils.monkName, which is filled
 * from preferences when it is empty.
 */
package com.alterix.ai.ui.home.wishtree.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alterix.ai.R
import com.alterix.ai.base.utils.DateUtils
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.beans.request.wish.WishType
import com.alterix.ai.data.user.BuddhaAppUtils
import com.alterix.ai.ui.home.ClickHandler
import com.alterix.ai.ui.home.wishtree.WishReplyActionHandler
import app.databinding.ToolbarBinding
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale

class ViewHolderWishRecordView(val binding: ToolbarBinding, @JvmField val clicker: WishReplyActionHandler) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only on binds whose wish has replies, to the adapter created during that bind.
     */
    var replyAdapter: ReplyAdapter? = null

    fun bind(position: Int, data: WishDetail) {
        binding.apply {
            // Both listeners carry the same position and data, so the last argument (0 here, 1
            // below) is the only thing that tells them apart.
            backButton.setOnClickListener(
                ReplyClickListener(
                    this@ViewHolderWishRecordView,
                    position,
                    data,
                    0
                )
            )
            subtitleText.setOnClickListener(
                ReplyClickListener(
                    this@ViewHolderWishRecordView,
                    position,
                    data,
                    1
                )
            )

            (divider as TextView).text = data.wish?.content

            // Cached monk name, loaded from preferences on first use
            val monkName: String
            if (!TextUtils.isEmpty(BuddhaAppUtils.monkName)) {
                monkName = BuddhaAppUtils.monkName!!
            } else {
                monkName = ServiceProvider.getPrefsStore().getString("SP_KEY_USER_MONK_NAME", "")
                // An empty preference value is cached as well, so while it stays empty every bind
                // reads preferences again.
                BuddhaAppUtils.monkName = monkName
            }
            actionText.text = monkName

            // A null createTime falls back to the current time, and the English locale gives
            // yyyy-MM-dd text with ASCII digits whatever the device locale is.
            statusText.text =
                DateUtils.format(data.wish?.createTime?.toLong() ?: System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH))

            // The view is hidden only when the type equals the public type, so any other type,
            // null included, shows it.
            countText.visibility =
                if (data.wish?.type == WishType.public_type.type) View.GONE else View.VISIBLE

            // Gender 1 picks the girl icon, while 0 (the default when unset) or any other value
            // picks the boy icon.
            menuButton.setImageResource(if (ServiceProvider.getPrefsStore().getPreferences().getInt("SP_KEY_USER_GENDER", 0) == 1) {
                R.drawable.buddha_monk_girl_1
            } else {
                R.drawable.buddha_monk_boy_1
            })

            val replies = data.replies
            if (replies.isNullOrEmpty()) {
                footer.visibility = View.GONE
            } else {
                footer.visibility = View.VISIBLE
                val total = Ref.IntRef()

                replies.size.let {
                    // Only more than two replies show the count line: for example, 3 replies fill
                    // wish_reply_nums with "3" and reset the tag to false.
                    if (it > 2) {
                        titleText.run {
                            visibility = View.VISIBLE
                            text = itemView.context.getString(
                                R.string.wish_reply_nums, it.toString()
                            )
                            setTag(R.id.tv_reply_open, false)
                        }
                    } else {
                        titleText.visibility = View.GONE
                    }
                    total.element = it
                }
                titleText.setOnClickListener(ClickHandler(this@ViewHolderWishRecordView, 2, total))

                (list as RecyclerView).run {
                    layoutManager = LinearLayoutManager(itemView.context)
                    replyAdapter = ReplyAdapter { reply, _ ->
                        clicker.confirmDeleteReply(data, reply)
                    }.also {
                        it.replyList = replies
                        // With more than two replies the tag was just set to false, so isLoading
                        // is false. Any tag that is not false, including null when it was never
                        // set, makes isLoading true.
                        it.isLoading = titleText.getTag(R.id.tv_reply_open) != false
                    }
                    adapter = replyAdapter
                }
                replyAdapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val REPLY_VIEW_TYPE = 0
    }
}
