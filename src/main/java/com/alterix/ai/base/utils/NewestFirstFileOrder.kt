/*
 * Compares files by lastModified so that newer ones sort first: the newer file gets -1 and equal
 * times give 0.
 */
package com.alterix.ai.base.utils

import java.io.File

/**
 * Orders files by last-modified time, newest first.
 */
private object NewestFirstFileOrder : (File, File) -> Int {
    override fun invoke(file1: File, file2: File): Int {
        return if (file1.lastModified() == file2.lastModified()) {
            0
        } else if (file1.lastModified() - file2.lastModified() < 0) {
            1
        } else {
            -1
        }
    }
}
