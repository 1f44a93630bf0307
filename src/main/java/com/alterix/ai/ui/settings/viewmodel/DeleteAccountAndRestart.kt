/*
 * Wipes locally stored account data and relaunches the app. Preferences, the DataStore and the
 * Room database file are cleared in that order on the caller's thread. Then, on the main thread,
 * the activity's task stack is finished, the splash screen is started and exitProcess ends the
 * process.
 */
package com.alterix.ai.ui.settings.viewmodel

import android.app.Activity
import android.content.Intent
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.datastore.DataStoreManager
import com.alterix.ai.data.room.AiBudhhaDatabase
import com.alterix.ai.ui.guides.AISplashActivityAiBuddha
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ends the process after the restart; the tests and the start host put a no-op here.
 */
@JvmField
var exitProcess: (Int) -> Unit = { System.exit(it) }

/**
 * 刪除帳號：清除 SharedPreferences、DataStore、Room 資料庫，然後重啟 App。
 */
internal suspend fun SettingsViewModel.deleteAccountAndRestart(activity: Activity) {
    val prefsStore = ServiceProvider.getPrefsStore()
    val dataStoreLazy = RepositoryHolders.dataStoreLazy

    // commit() writes synchronously, unlike apply(). Any null in the chain silently skips the
    // clear.
    prefsStore?.sharedPreferences?.edit()?.clear()?.commit()
    val dataStore: DataStoreManager? = dataStoreLazy.value
    dataStore?.clearAll()

    // Loads the database class before its file is deleted
    AiBudhhaDatabase.COMPANION
    MainThreadUtils.getContext().deleteDatabase("aiBuddhaDatabase")

    withContext(Dispatchers.Main) {
        activity.finishAffinity()
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // NEW_TASK with CLEAR_TASK starts the splash in a fresh task with nothing left beneath it.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.setClassName(activity.packageName, AISplashActivityAiBuddha::class.java.name)
        activity.startActivity(intent)
        exitProcess(0)
    }
}
