package httpclient

import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the API calls, made from a Builder: its interceptors run in the order added,
 * the authenticator answers 401s, and the timeouts bound each call.
 */
class HttpClient(builder: Builder) : Call.Factory {

    val client: OkHttpClient = OkHttpClient.Builder().apply {
        builder.interceptors.forEach { addInterceptor(it) }
        builder.authenticator?.let { authenticator(it) }
        connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
        readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
        callTimeout(builder.callTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
    }.build()

    override fun newCall(request: Request): Call = client.newCall(request)

    class Builder {
        val interceptors: MutableList<Interceptor> = ArrayList()
        var authenticator: Authenticator? = null
        var connectTimeoutMillis: Long = 10_000L
        var readTimeoutMillis: Long = 10_000L

        /** 0 leaves the whole call without a time limit. */
        var callTimeoutMillis: Int = 0

        fun connectTimeout(timeout: Long, unit: TimeUnit) {
            connectTimeoutMillis = unit.toMillis(timeout)
        }

        fun readTimeout(timeout: Long, unit: TimeUnit) {
            readTimeoutMillis = unit.toMillis(timeout)
        }
    }
}
