package com.alterix.ai.ui.home.wishtree.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ListDiffCallback
import app.ui.list.MultiTypeAdapter
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReply
import com.alterix.ai.ui.home.wishtree.WishMyRecordsActivityAiBuddha
import com.alterix.ai.ui.home.wishtree.WishReplyActionHandler

/**
 * The records list. Its rows are MultiTypeAdapter's wish rows; their taps go to a
 * WishReplyActionHandler, which hands the two deletes to the listener.
 */
class WishRecordRecyclerViewAdapter<T>(
    val listener: OnItemClickListener<T>,
    activity: WishMyRecordsActivityAiBuddha
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener<T> {
        fun onClick(data: T)
        fun onClickDelWishReply(data: T, wishReplyData: AIBuddhaWishReply)
    }

    /** Builds and binds the rows. */
    private val rows = MultiTypeAdapter(WishReplyActionHandler(activity).also {
        @Suppress("UNCHECKED_CAST")
        it.listener = listener as OnItemClickListener<WishDetail>
    })

    /** The shown rows; updateItems replaces the list, a removal in place is notified by the caller. */
    var itemData: ArrayList<T> = arrayListOf()

    /** Keeps newData itself; the diff against the old rows is dispatched to the list. */
    fun updateItems(newData: ArrayList<T>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(itemData, newData, 1))
        itemData = newData
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = itemData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolderWishRecordView).bind(position, itemData[position] as WishDetail)
}
