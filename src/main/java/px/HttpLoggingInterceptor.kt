package px

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call of the client it is added to, by level: 0 nothing, 1 the request and response
 * lines, 2 and up also the headers, 4 also the response body.
 */
class HttpLoggingInterceptor : Interceptor {
    @JvmField
    var level: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level <= 0) return chain.proceed(request)
        Log.d(TAG, "--> ${request.method} ${request.url}")
        if (level >= 2) Log.d(TAG, request.headers.toString())
        val response = chain.proceed(request)
        Log.d(TAG, "<-- ${response.code} ${response.request.url}")
        if (level >= 2) Log.d(TAG, response.headers.toString())
        if (level >= 4) Log.d(TAG, response.peekBody(Long.MAX_VALUE).string())
        return response
    }

    private companion object {
        const val TAG = "HttpClient"
    }
}
