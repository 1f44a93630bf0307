package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and URL and the reply's status. Bodies are never read here, so a
 * streamed reply reaches its reader untouched.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("TAG_RETROFIT", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.d("TAG_RETROFIT", "<-- ${response.code} ${request.url}")
        return response
    }
}
