/*
 * Singleton no-argument action that AutoScrollObserver posts once speech reaches the last tip
 * line.
 */
package com.alterix.ai.ui.home

object AutoScrollTopTipViewAction : () -> Unit {

    override fun invoke() {
    }
}
