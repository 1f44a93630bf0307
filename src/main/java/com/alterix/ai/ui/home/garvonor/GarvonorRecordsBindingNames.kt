package com.alterix.ai.ui.home.garvonor

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding

/** The names GarvonorMyRecordsActivityAiBuddha reads the records list binding's views by. */
val ListBinding.recyclerView: RecyclerView get() = list
val ListBinding.closeBtn: ImageView get() = icon
val ListBinding.request: TextView get() = emptyText
