package px

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call of the client it is added to: c is the level (0 none, 1 request and response
 * lines, 2 and up also the headers, 4 also the response body).
 */
class b_2 : Interceptor {
    @JvmField
    var c: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (c <= 0) return chain.proceed(request)
        Log.d(TAG, "--> ${request.method} ${request.url}")
        if (c >= 2) Log.d(TAG, request.headers.toString())
        val response = chain.proceed(request)
        Log.d(TAG, "<-- ${response.code} ${response.request.url}")
        if (c >= 2) Log.d(TAG, response.headers.toString())
        if (c >= 4) Log.d(TAG, response.peekBody(Long.MAX_VALUE).string())
        return response
    }

    private companion object {
        const val TAG = "HttpClient"
    }
}
