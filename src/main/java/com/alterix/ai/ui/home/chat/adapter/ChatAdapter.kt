package com.alterix.ai.ui.home.chat.adapter

import app.ui.list.AdapterItem
import app.ui.list.MultiTypeAdapter

/** The chat list's adapter, under the name the chat managers give it. */
typealias ChatAdapter = MultiTypeAdapter

/** A row of the chat list, under the name the chat managers give it. */
typealias RecyclerViewData = AdapterItem
