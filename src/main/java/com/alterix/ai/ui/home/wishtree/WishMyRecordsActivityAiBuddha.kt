/*
 * Shows the user's saved wish records in a list and lets them delete a whole wish or a single
 * reply after confirming in a dialog. The view model loads records from the database and publishes
 * them through wishRecords, whose observer feeds the adapter and switches between the list and the
 * empty-state panel. A wish delete goes to the view model and also removes the matching row from
 * the adapter at once, while a reply delete goes only to the view model. The binding lives from
 * onCreate until onDestroy.
 */
package com.alterix.ai.ui.home.wishtree

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alterix.ai.base.utils.ConfirmDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReply
import com.alterix.ai.databinding.ActivityWishMyRecordsBinding
import com.alterix.ai.ui.home.viewmodel.WishMyRecordsViewModel
import com.alterix.ai.ui.home.wishtree.adapter.WishRecordRecyclerViewAdapter
import com.alterix.ai.ui.home.wishtree.adapter.WishDetail

class WishMyRecordsActivityAiBuddha : AiBuddhaBaseActivity() {
    private var _binding: ActivityWishMyRecordsBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!
    lateinit var mViewModel: WishMyRecordsViewModel
    private var adapter: WishRecordRecyclerViewAdapter<WishDetail>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.alterix.ai.StatusBarUtils.setTransparentStatusBar(this, false)
        _binding = ActivityWishMyRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this).get(WishMyRecordsViewModel::class.java)
        if (null == adapter) {
            adapter = WishRecordRecyclerViewAdapter<WishDetail>(object :
                WishRecordRecyclerViewAdapter.OnItemClickListener<WishDetail> {
                override fun onClick(data: WishDetail) {
                    showConfirmDialog { yes ->
                        if (yes) {
                            // Delete the whole wish, then drop it from the list
                            mViewModel.deleteWish(data.wish?.wishLogId)
                            deleteWishRecord(data)
                            // The local removal has already run here, so the empty state shows at
                            // once rather than waiting for wishRecords.
                            if (adapter?.itemData?.size == 0) {
                                showEmptyState(true)
                            }
                        }
                    }
                }

                override fun onClickDelWishReply(
                    data: WishDetail,
                    wishReplyData: AIBuddhaWishReply
                ) {
                    showConfirmDialog { yes ->
                        if (yes) {
                            // A reply without a log id is skipped. The shown list is not changed
                            // here and only changes when wishRecords emits again.
                            wishReplyData.wishReplyLogId?.let { wishReplyLogId ->
                                mViewModel.deleteWishReply(data.wish?.wishLogId, wishReplyLogId)
                            }
                        }
                    }
                }
            }, this).also {
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                // With no animator, the notifyItemRemoved call in deleteWishRecord takes effect
                // without an animation.
                binding.recyclerView.itemAnimator = null
                binding.recyclerView.adapter = it
            }
        }
        // The loaded records come back through wishRecords, observed below, rather than as a
        // return value.
        mViewModel.getAllWishRecordsFromDb()
        binding.ivWishClose.setOnClickListener {
            onBackPressed()
        }
        binding.tvWishRequest.setOnClickListener {
            finish()
        }
        mViewModel.wishRecords.observe(this) { wishes ->
            if (!isFinishing && !isDestroyed) {
                // On a null or empty list the adapter keeps its old items and only the list
                // container is hidden.
                if (wishes.isNullOrEmpty()) {
                    showEmptyState(true)
                } else {
                    showEmptyState(false)
                    adapter?.updateItems(wishes)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    // Removes the last item (searching from the end) that refers to the same wish
    private fun deleteWishRecord(data: WishDetail) {
        val adapter = adapter ?: return
        // Items match by wishLogId alone, so two items that both lack a wish or an id also count
        // as equal.
        val condition = { oldData: WishDetail, newData: WishDetail ->
            oldData.wish?.wishLogId == newData.wish?.wishLogId
        }
        // For example, with ids [5, 7, 5], deleting 5 removes index 2 and stops, leaving [5, 7].
        // With no match nothing changes.
        for (lastIndex in adapter.itemData.size - 1 downTo 0) {
            if (condition(adapter.itemData[lastIndex], data)) {
                adapter.itemData.removeAt(lastIndex)
                adapter.notifyItemRemoved(lastIndex)
                break
            }
        }
    }

    /**
     * true shows the no-records panel and hides the list container, and false does the reverse.
     */
    fun showEmptyState(show:Boolean){
        if(show){
            binding.llWishNoRecords.visibility = View.VISIBLE
            binding.recyclerViewContainer.visibility = View.GONE
        }else{
            binding.llWishNoRecords.visibility = View.GONE
            binding.recyclerViewContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The hint of the next confirm dialog, set by WishReplyActionHandler before it hands a delete
     * to the list's listener; "" shows the record-delete hint.
     */
    @JvmField
    var confirmHint = ""

    /**
     * Asks to confirm a delete with confirmHint; onResult gets true for OK, false for cancel.
     */
    private fun showConfirmDialog(onResult: (Boolean) -> Unit) = ConfirmDialog.show(this, confirmHint, onResult)

    companion object {
        // Opens this screen from any activity with a plain explicit intent that carries no extras.
        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, WishMyRecordsActivityAiBuddha::class.java))
    }
}
