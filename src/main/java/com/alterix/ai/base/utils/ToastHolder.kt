package com.alterix.ai.base.utils

import android.widget.Toast

/**
 * The last toast shown, cancelled before the next one is shown.
 */
object ToastHolder {
    @JvmField
    var last: Toast? = null
}
