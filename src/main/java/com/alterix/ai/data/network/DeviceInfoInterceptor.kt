/*
 * Adds client and device headers to each outgoing request, then passes the rebuilt request down
 * the chain. The device id is resolved once per process. A value cached in BuddhaAppUtils.deviceId
 * is reused. Otherwise the id is read from the preference store, or on first use it is built and
 * saved there. The other headers come from Build, the default locale and time zone, the telephony
 * service and fixed values.
 */
package com.alterix.ai.data.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Response

import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.ServiceProvider
import com.alterix.ai.data.user.BuddhaAppUtils

// Adds device and client information headers to every request
class DeviceInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        requestBuilder.addHeader("Content-Type", "application/json;charset=utf-8")
        var deviceId = ""
        // Fast path: once any request has resolved the id, later requests skip the lock and the
        // preference store.
        deviceId = if (!TextUtils.isEmpty(BuddhaAppUtils.deviceId)) {
            BuddhaAppUtils.deviceId!!
        } else {
            // The lock makes concurrent first requests take turns through the read, generate and
            // save steps instead of interleaving them.
            synchronized(BuddhaAppUtils::class.java) {
                val prefs = ServiceProvider.getPrefsStore()
                var deviceIdOld = prefs.getString(
                    "SP_KEY_DEVICEID",
                    ""
                )
                Log.i(
                    "AiBuddhaAppInfo",
                    "sp old deviceId $deviceIdOld"
                )
                // Only an empty stored value starts generation; a stored id is reused as is.
                if (TextUtils.isEmpty(deviceIdOld)) {
                    val androidId =
                        Settings.Secure.getString(MainThreadUtils.getContext().contentResolver, Settings.Secure.ANDROID_ID)
                    // ANDROID_ID is preferred, and a random UUID is used only when it is null or
                    // empty.
                    deviceIdOld += if (!TextUtils.isEmpty(androidId)) {
                        Log.i(
                            "AiBuddhaAppInfo",
                            "android id: $androidId"
                        )
                        androidId
                    } else {
                        val randomUUID = UUID.randomUUID()
                        Log.i(
                            "AiBuddhaAppInfo",
                            "can't get android id , random $randomUUID"
                        )
                        randomUUID
                    }
                    // Wraps the raw id; for example, an ANDROID_ID of abc123 becomes
                    // And.abc123.buddha.
                    deviceIdOld =
                        "And." + deviceIdOld + ".buddha"
                    prefs.putString(
                        "SP_KEY_DEVICEID",
                        deviceIdOld
                    )
                    Log.i(
                        "AiBuddhaAppInfo",
                        "save sp new deviceId $deviceIdOld"
                    )
                }
                // Caching here lets the fast path above serve every later request.
                BuddhaAppUtils.deviceId = deviceIdOld
                deviceIdOld
            }
        }
        requestBuilder.addHeader("deviceId", deviceId)
            .addHeader("clientIp", "")
            .addHeader("appVersion", "1.0.0")
        val manufacture = Build.MANUFACTURER
        requestBuilder.addHeader("manufacture", manufacture)
        val deviceModel = Build.MODEL
        requestBuilder.addHeader("deviceModel", deviceModel)

        // 模拟器检测
        var isEmulator = false
        // Any one of these fingerprint, model or manufacturer markers counts as an emulator.
        if ((Build.FINGERPRINT.startsWith("generic")
                    || deviceModel.contains("google_sdk")
                    || deviceModel.contains("Emulator")
                    || deviceModel.contains("Android SDK built for x86")
                    || manufacture.contains("Genymotion"))
        ) {
            isEmulator = true
        } else {
            // Otherwise a brand and device name that both start with generic, or a product exactly
            // equal to google_sdk, also count; the header is 1 for an emulator and 0 otherwise.
            isEmulator = isEmulator or (Build.BRAND.startsWith("generic")
                    && Build.DEVICE.startsWith("generic"))
            if (!isEmulator) isEmulator = isEmulator or ("google_sdk" == Build.PRODUCT)
        }
        requestBuilder.addHeader("isSimulator", if (isEmulator) "1" else "0")
            .addHeader("rooted", "0")

        // 系统版本
        val osVersion = Build.VERSION.RELEASE
        requestBuilder.addHeader("osVersion", osVersion)
        // Current epoch time in milliseconds, as a decimal string.
        requestBuilder.addHeader("clientTime", Date().time.toString() + "")
        // Short standard-time name in US English, for example PST for America/Los_Angeles.
        val timezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US)
        requestBuilder.addHeader("timezone", timezone)
        requestBuilder.addHeader("language", Locale.getDefault().language)
        val telephonyManager =
            MainThreadUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only null falls back to US; an empty ISO code is sent as it is.
        val countryCode = if (telephonyManager.networkCountryIso == null) "US" else telephonyManager.networkCountryIso
        requestBuilder.addHeader("isoCountryCode", countryCode)
            .addHeader("appId", "com.example.client")
            .addHeader("appType", 8004.toString() + "")
            .addHeader("platform", "android")
        // addHeader appends rather than replaces, so a same-named header already on the request is
        // sent twice.
        return chain.proceed(requestBuilder.build())
    }
}
