/*
 * Compares files by lastModified so that older ones sort first; times 100 and 200 give -1.
 */
package com.alterix.ai.base.utils

import java.io.File

/**
 * Orders files by last-modified time, oldest first.
 */
private object OldestFirstFileOrder : (File, File) -> Int {
    override fun invoke(file1: File, file2: File): Int {
        // Each timestamp is read once, so both checks use the same value.
        val lastModified1 = file1.lastModified()
        val lastModified2 = file2.lastModified()
        return if (lastModified1 < lastModified2) {
            -1
        } else if (lastModified1 == lastModified2) {
            0
        } else {
            1
        }
    }
}
