/*
 * Fetches the theme list and caches it for later reads without touching any ViewModel state. The
 * call runs in the caller's context, and an exception is turned into an error response. The Main
 * block then either caches the serialized data or shows the toast.
 */
package com.alterix.ai.ui.home.viewmodel

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.alterix.ai.R
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.RepositoryHolders
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.network.services.AiBuddhaResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alterix.ai.ui.home.dailyawaken.text

/**
 * Fetches the garvonor themes and caches them as JSON under "SP_KEY_GARVONOR_THEME". On failure it shows
 * a centred long toast.
 */
suspend fun GarvonorViewModel.getGarvonorThemesUseRequest() {
    val sharePrefs by RepositoryHolders.sharePrefsLazy
    val aibuddhaRetrofit = ServiceProvider.getAiBuddhaRetrofit()
    val rsp = try {
        ServiceProvider.getApiServices().getGarvonorThemes().also { result -> Log.d("TAG_RETROFIT", "response: $result") }
    } catch (e: Exception) {
        Log.d("TAG_RETROFIT", "response-error: ${e.message }")
        // Exceptions yield code -1000 with the message, so rsp is never null at the check below.
        AiBuddhaResponse<Any>(-1000, e.message)
    }

    withContext(Dispatchers.Main) {
        if(rsp.isSuccess()){
            var themes = "";
            // If serialization throws, themes stays empty and nothing is cached.
            try{
                themes = Gson().toJson(rsp.data);
            }  catch (e: Exception) {
                //Nothing Do 
            }
            // An empty list serializes to "[]" and is skipped, so a previously cached list is
            // kept. Gson writes null data as "null", which passes this check and is stored.
            if(themes.isNotEmpty() && themes != "[]") {
                ServiceProvider.getPrefsStore().put("SP_KEY_GARVONOR_THEME", themes);
            }
        }else{
            val context = MainThreadUtils.getContext()
            val toastView = LayoutInflater.from(context).inflate(R.layout.common_toast_view, null)
            val toastText = ""
            if (!TextUtils.isEmpty(toastText)) {
                toastView.findViewById<TextView>(R.id.tv_toast_content).text = toastText
            }
            val toast = Toast(context)
            toast.view = toastView
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
