/*
 * Appends each message's text to a per-day log file in the app's external cache directory, on the
 * thread that owns the given looper. handleMessage formats today's date. On the first message, or
 * when the date differs from currentDay, it points currentFile at a file named after that date. It
 * then creates missing directories and the file, opens the file in append mode, writes the text
 * and closes the writer.
 */
package com.ym521.logdog.engine

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Calendar

class LogWriteHandler( looper: Looper, val context: Context) : Handler(looper) {
  val tag: String? = LogWriteHandler::class.simpleName
  var currentDay: String? = null
  var currentFile: File? = null
  val dayFormat = SimpleDateFormat("yyyy-MM-dd")
  val timeFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss.SSS")

  override fun handleMessage(msg: Message) {
    // msg.obj must be a String, and nothing is added after it, so line breaks have to be part of
    // the text.
    val log = msg.obj as String
    val currentDay = dayFormat.format(Calendar.getInstance().time)
    if (this.currentDay == null || currentDay != this.currentDay) {
      // Both branches pick the same external cache directory, so the flag does not change where
      // logs go.
      val directory: String = if (com.bumptech.glide.d_2.p) {
        context.externalCacheDir!!.absolutePath
      } else {
        context.externalCacheDir!!.absolutePath
      }
      val fileName = "$currentDay.log"
      currentFile = File(directory, fileName)
      this.currentDay = currentDay
    }

    if (currentFile != null) {
      var writer: Writer? = null
      try {
        if (!currentFile!!.exists()) {
          val parentFile = currentFile!!.parentFile
          parentFile?.mkdirs()
          currentFile!!.createNewFile()
        }
        writer = FileWriter(currentFile!!, true)
        writer.append(log)
      } catch (e: IOException) {
        Log.e(tag, e.toString())
      } finally {
        if (writer != null) {
          // A failed flush or close is logged like a failed write, and close runs either way.
          try {
            try {
              writer.flush()
            } finally {
              writer.close()
            }
          } catch (e: IOException) {
            Log.e(tag, e.toString())
          }
        }
      }
    }
  }

  companion object {
    /**
     * handleMessage never reads msg.what, so every message is written whatever its what value.
     */
    const val WHAT_WRITE = 0
  }
}
