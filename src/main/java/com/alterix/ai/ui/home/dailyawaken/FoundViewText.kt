package com.alterix.ai.ui.home.dailyawaken

import android.widget.TextView

/**
 * The text of a view looked up with findViewById, which this SDK declares nullable: the daily
 * awaken, garvonor and wish screens set it on views their layouts always hold, and a missing one
 * throws as a plain lookup would.
 */
var TextView?.text: CharSequence?
    get() = this!!.text
    set(value) {
        this!!.text = value
    }
