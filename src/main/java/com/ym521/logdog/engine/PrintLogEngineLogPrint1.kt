/*
 * Wraps Log.println as a one-argument function with a fixed priority and tag.
 */
package com.ym521.logdog.engine

import android.util.Log
import kotlin.jvm.internal.Lambda

internal class PrintLogEngineLogPrint1(val logPriority:Int,val tag:String):Lambda<Unit>(1), Function1<String, Unit>{
  override fun invoke(p1: String) {
    Log.println(logPriority, tag, p1)
  }
}
