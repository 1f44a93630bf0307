/*
 * Inflates the records layout, checks that each required child view exists and wraps them in a
 * ListBinding before setting the content view. The adapter's row callback either opens an info
 * dialog or asks for confirmation, deletes the record through the view model and removes the
 * matching row from the adapter's list. The record list comes from the view model's LiveData,
 * which is loaded right after the adapter is attached. The binding lives from onCreate to
 * onDestroy, and setNoRecordsVisible depends on it.
 */
package com.alterix.ai.ui.home.garvonor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alterix.ai.base.utils.ConfirmDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding
import app.garvonor.ui.GarvonorAdapter
import app.garvonor.ui.GarvonorRecordData
import com.alterix.ai.R
import com.alterix.ai.base.activity.AiBuddhaBaseActivity
import com.alterix.ai.ui.home.garvonor.dialog.GarvonorInfoDialog
import com.alterix.ai.ui.home.viewmodel.GarvonorMyRecordsViewModel
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel
import com.alterix.ai.StatusBarUtils
import com.alterix.ai.ViewBindings
import common.WoodFishActivityCompanion

/**
 * Lists the stored garvonor records. A row opens in a dialog or is deleted, and an empty list swaps
 * the list container for the no-records layout.
 */
class GarvonorMyRecordsActivityAiBuddha: AiBuddhaBaseActivity() {

    /**
     * Set to null in onDestroy, so every binding!! below is only valid while the activity is
     * alive.
     */
    private var binding: ListBinding? = null
    /**
     * Built once in onCreate and shared by the row callback, which edits its items directly.
     */
    private var adapter: GarvonorAdapter? = null

    /**
     * Assigned in onCreate before the adapter callback or the observer can use it.
     */
    private lateinit var mViewModel: GarvonorMyRecordsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setTransparentStatusBar(this, false)

        // Inflated without a parent; setContentView attaches it later.
        val view =  layoutInflater.inflate(
            R.layout.activity_garvonor_my_records,
            null, false
        )

        // Every view is required; the first one missing aborts with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A view with the right id but of another type fails the cast with a ClassCastException
        // instead of reaching missingView.
        val ivGarvonorClose = ViewBindings.findChildViewById(view, R.id.iv_garvonor_close) as ImageView? ?: missingView(R.id.iv_garvonor_close)
        val llNoRecord = ViewBindings.findChildViewById(view, R.id.ll_garvonor_no_records) as LinearLayout? ?: missingView(R.id.ll_garvonor_no_records)
        // Only checked for presence; the view itself is not kept.
        ViewBindings.findChildViewById(view, R.id.ll_top) as RelativeLayout? ?: missingView(R.id.ll_top)
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView? ?: missingView(R.id.recyclerView)
        val recyclerViewContainer = ViewBindings.findChildViewById(view, R.id.recyclerViewContainer) as FrameLayout? ?: missingView(R.id.recyclerViewContainer)
        val tvRequest = ViewBindings.findChildViewById(view, R.id.tv_garvonor_request) as TextView? ?: missingView(R.id.tv_garvonor_request)

        // The root must be a ConstraintLayout or the cast throws. Here actions is the no-records
        // layout and container is the list frame, which are the two views setNoRecordsVisible
        // toggles.
        binding = ListBinding(
            root = view as ConstraintLayout,
            closeBtn = ivGarvonorClose,
            actions = llNoRecord,
            recyclerView = recyclerView,
            container = recyclerViewContainer,
            request = tvRequest
        )

        setContentView(view)


        // Scoped to this activity, so the same view model instance is returned for the activity's
        // lifetime.
        mViewModel = ViewModelProvider(this).get(GarvonorMyRecordsViewModel::class.java)

        if(adapter == null) {

            // Receives the id of the clicked view and the row's record.
            adapter = GarvonorAdapter({ id: Int, data: GarvonorRecordData ->
                if(id == R.id.tv_check) {
                    // GarvonorViewModel comes from the same activity scope as the records view
                    // model.
                    GarvonorInfoDialog(
                        ViewModelProvider(this).get(GarvonorViewModel::class.java),
                        data.info
                    ).show(supportFragmentManager, "GarvonorInfoDialog")
                }else{
                    ConfirmDialog.show(this, "") {
                        // Only a positive answer deletes; dismissing the dialog leaves the row
                        // untouched.
                        if (it) {
                            // The log id may be null. The row is also removed here from the
                            // adapter's own list.
                            mViewModel.deleteGarvonor(data.info?.garvonorLogId)
                            adapter?.run {
                                // The search runs from the end and stops at the first row with the
                                // same garvonorLogId, so at most one row is removed.
                                for (index in items.size - 1 downTo 0) {
                                    // Example: with rows whose ids are 5, 7 and 5 and a clicked id
                                    // of 5, index 2 matches first, so only the last row is
                                    // removed.
                                    if (SameGarvonorRecord(items[index], data)) {
                                        items.removeAt(index)
                                        notifyItemRemoved(index)
                                        break
                                    }
                                }
                                // Deleting the last row switches to the no-records layout without
                                // waiting for the observer.
                                if (itemCount == 0) {
                                    setNoRecordsVisible(true)
                                }
                            }
                        }
                    }
                }
            }, 0)

            val layoutManager = LinearLayoutManager(this)
            binding!!.recyclerView.layoutManager = layoutManager
            // Without an animator, removed rows disappear at once.
            binding!!.recyclerView.itemAnimator = null
            binding!!.recyclerView.adapter = adapter
        }

        // Requested before the observer is added, and LiveData delivers the latest value once the
        // observer becomes active, so an early result is not missed.
        mViewModel.getAllGarvonorRecordsFromDb()

        binding!!.closeBtn.setOnClickListener {
            finish()
        }

        // The request button also just closes the screen.
        binding!!.request.setOnClickListener {
            finish()
        }

        mViewModel.records.observe(this) {
            // Null and empty lists are treated alike. The adapter only receives non-empty lists.
            if(it.isNullOrEmpty()) {
                setNoRecordsVisible(true)
            }else {
                setNoRecordsVisible(false)
                adapter?.setItems(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Exactly one of the two views is visible: true shows the no-records layout, false shows the
     * list.
     */
    fun setNoRecordsVisible(isNoRecordsVisible: Boolean) {
        if(isNoRecordsVisible) {
            binding!!.actions.visibility = View.VISIBLE
            binding!!.container.visibility = View.GONE
        }else{
            binding!!.actions.visibility = View.GONE
            binding!!.container.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmField
        val companion = WoodFishActivityCompanion(9, 0)

        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, GarvonorMyRecordsActivityAiBuddha::class.java))
    }
}
