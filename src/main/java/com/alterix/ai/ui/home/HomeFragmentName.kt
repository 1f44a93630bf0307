package com.alterix.ai.ui.home

/** The home screen's fragment, under the name the voice input gives it. */
typealias HomeFragment = HomeFragmentAiBuddha
