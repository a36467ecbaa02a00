package kz

import okhttp3.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** A REST client: b() makes the implementation of an API interface. */
class y_2(val retrofit: Retrofit) {

    fun <T> b(service: Class<T>): T = retrofit.create(service)

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * Its settings: d the converter factories, e the call adapter factories (both in the order
     * added), a() the base url, b the HTTP client; b() makes the client.
     */
    class b_2 {
        @JvmField
        val d: MutableList<Converter.Factory> = ArrayList()

        @JvmField
        val e: MutableList<CallAdapter.Factory> = ArrayList()

        @JvmField
        var b: Call.Factory? = null

        private var baseUrl: String? = null

        fun a(url: String) {
            baseUrl = url
        }

        fun b(): y_2 = y_2(
            Retrofit.Builder().apply {
                baseUrl(requireNotNull(baseUrl) { "Base URL required." })
                b?.let { callFactory(it) }
                d.forEach { addConverterFactory(it) }
                e.forEach { addCallAdapterFactory(it) }
            }.build(),
        )
    }
}
