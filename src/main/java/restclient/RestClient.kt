package restclient

import okhttp3.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the backend's service interfaces: a Retrofit over the given HTTP client, base URL,
 * converters (asked in the order added) and call adapters.
 */
class RestClient(private val retrofit: Retrofit) {

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    class Builder {
        val converterFactories: MutableList<Converter.Factory> = ArrayList()
        val adapterFactories: MutableList<CallAdapter.Factory> = ArrayList()
        var callFactory: Call.Factory? = null
        private var baseUrl: String? = null

        fun baseUrl(url: String): Builder = apply { baseUrl = url }

        /** Throws IllegalStateException when no base URL was given. */
        fun build(): RestClient {
            val builder = Retrofit.Builder().baseUrl(checkNotNull(baseUrl) { "Base URL required." })
            callFactory?.let { builder.callFactory(it) }
            converterFactories.forEach { builder.addConverterFactory(it) }
            adapterFactories.forEach { builder.addCallAdapterFactory(it) }
            return RestClient(builder.build())
        }
    }
}
