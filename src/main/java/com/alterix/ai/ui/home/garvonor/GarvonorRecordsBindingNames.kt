package com.alterix.ai.ui.home.garvonor

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ListBinding

/** The names GarvonorMyRecordsActivityAiBuddha reads the records list binding's views by. */
val ListBinding.recyclerView: RecyclerView get() = list
val ListBinding.closeBtn: ImageView get() = icon
val ListBinding.request: TextView get() = emptyText

/** The records list binding built by the names GarvonorMyRecordsActivityAiBuddha passes its views by. */
fun ListBinding(
    root: ConstraintLayout,
    closeBtn: ImageView,
    actions: LinearLayout,
    recyclerView: RecyclerView,
    container: FrameLayout,
    request: TextView
) = app.databinding.ListBinding(root, closeBtn, actions, recyclerView, container, request)
