package com.alterix.ai.base.utils

/**
 * Share callback that ignores the result.
 */
private object IgnoredShareResult : (Boolean) -> Unit {
    /**
     * Both true and false are dropped, so no outcome is reported.
     */
    override fun invoke(result: Boolean) {}
}

/** The callback openSystemShare uses when none is given. */
internal fun ignoreShareResult(): (Boolean) -> Unit = IgnoredShareResult
