package dx

import httpclient.HttpClient
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * An HTTP client made from its builder a_2: c holds the interceptors, a() and b() set the connect
 * and read timeouts, z the whole call's timeout in milliseconds.
 */
class v_2(builder: a_2) : Call.Factory {

    private val client = HttpClient(
        HttpClient.Builder().also {
            it.interceptors.addAll(builder.c)
            it.connectTimeoutMillis = builder.connectTimeoutMillis
            it.readTimeoutMillis = builder.readTimeoutMillis
            it.callTimeoutMillis = builder.z
        },
    )

    override fun newCall(request: Request): Call = client.newCall(request)

    class a_2 {
        @JvmField
        val c: MutableList<Interceptor> = ArrayList()

        @JvmField
        var z: Int = 0

        internal var connectTimeoutMillis: Long = 10_000L
        internal var readTimeoutMillis: Long = 10_000L

        fun a(timeout: Long, unit: TimeUnit) {
            connectTimeoutMillis = unit.toMillis(timeout)
        }

        fun b(timeout: Long, unit: TimeUnit) {
            readTimeoutMillis = unit.toMillis(timeout)
        }
    }
}
