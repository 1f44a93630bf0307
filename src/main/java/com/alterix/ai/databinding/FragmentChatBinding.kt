package com.alterix.ai.databinding

/** The chat screen's binding, under the name the chat's message handler gives it. */
typealias FragmentChatBinding = databinding.FragmentBuddhaChatBinding
