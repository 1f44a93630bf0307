package com.alterix.ai.ui.home.wishtree.adapter

/** A row of the records list: one wish and its replies. */
typealias WishRecordRecyclerViewData = WishDetail
