/*
 * Lazily created singleton that runs Runnables on the main thread by posting them to a Handler on
 * the main looper, built on the first post.
 */
package thread

import android.os.Looper
import kotlin.jvm.internal.n_2

class MainThreadExecutor private constructor() : n_2() {
  val mainHandler = MainHandlerHolder()
  fun isMainThread(): Boolean {
    // Compares thread identity with the main looper's thread.
    return Looper.getMainLooper().thread === Thread.currentThread()
  }
  fun post(runnable: Runnable) {
    // the main-thread handler is created lazily, guarded by the holder's lock
    if (mainHandler.handler == null) {
      synchronized(mainHandler.lock) {
        if (mainHandler.handler == null) {
          mainHandler.handler = MainHandlerHolder.createHandler(Looper.getMainLooper())
        }
      }
    }
    mainHandler.handler!!.post(runnable)
  }
  companion object{
    @Volatile
    @JvmField
    var instance: MainThreadExecutor? = null
    @JvmField
    val dispatcher = MainDispatcher(1)
    @JvmStatic
    fun  getInstance(): MainThreadExecutor {
      if (instance != null) {
        return instance as MainThreadExecutor
      }
      synchronized(MainThreadExecutor::class.java) {
        if (instance == null) {
          instance = MainThreadExecutor()
        }
      }
      return instance as MainThreadExecutor
    }
  }
}
