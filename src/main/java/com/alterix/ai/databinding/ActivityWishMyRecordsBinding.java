/*
 * Inflates activity_wish_my_records and finds its five child views by ID, returning them with the
 * root in one binding. The lookups nest in a fixed order, so the first missing view stops the
 * search, and id always holds the ID last tried, which the exception names. The root is cast to
 * ConstraintLayout, so the layout's top view must be one.
 */
package com.alterix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.R;
import com.alterix.ai.ViewBindings;

/**
 * View binding of activity_wish_my_records.
 */
public final class ActivityWishMyRecordsBinding {
    public final ConstraintLayout root;
    public final ImageView ivWishClose;
    public final LinearLayout llWishNoRecords;
    public final RecyclerView recyclerView;
    public final FrameLayout recyclerViewContainer;
    public final TextView tvWishRequest;

    private ActivityWishMyRecordsBinding(ConstraintLayout root, ImageView ivWishClose, LinearLayout llWishNoRecords, RecyclerView recyclerView, FrameLayout recyclerViewContainer, TextView tvWishRequest) {
        this.root = root;
        this.ivWishClose = ivWishClose;
        this.llWishNoRecords = llWishNoRecords;
        this.recyclerView = recyclerView;
        this.recyclerViewContainer = recyclerViewContainer;
        this.tvWishRequest = tvWishRequest;
    }

    /**
     * A null parent with attachToRoot false returns the root detached, and the XML root's layout_
     * attributes are not applied.
     */
    public static ActivityWishMyRecordsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_wish_my_records, null, false);
        int id = R.id.iv_wish_close;
        ImageView ivWishClose = ViewBindings.findChildViewById(view, id);
        if (ivWishClose != null) {
            // The assignment inside the call updates id before the lookup, so a failure here
            // reports ll_wish_no_records, not iv_wish_close.
            LinearLayout llWishNoRecords = ViewBindings.findChildViewById(view, id = R.id.ll_wish_no_records);
            if (llWishNoRecords != null) {
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id = R.id.recyclerView);
                if (recyclerView != null) {
                    FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(view, id = R.id.recyclerViewContainer);
                    if (recyclerViewContainer != null) {
                        TextView tvWishRequest = ViewBindings.findChildViewById(view, id = R.id.tv_wish_request);
                        if (tvWishRequest != null) {
                            return new ActivityWishMyRecordsBinding((ConstraintLayout) view, ivWishClose, llWishNoRecords, recyclerView, recyclerViewContainer, tvWishRequest);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if recyclerView is missing, id is
        // R.id.recyclerView and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
