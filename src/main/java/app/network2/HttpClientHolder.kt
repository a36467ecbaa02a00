/*
 * Lazily builds one Retrofit instance on first access to client.value. It runs over an OkHttp
 * client with one-minute connect, call and read timeouts and uses a Gson converter.
 */
package app.network2

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object HttpClientHolder {
    @JvmField
    val client = lazy {
        val clientBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.MINUTES
        clientBuilder.connectTimeout(1L, unit)
        clientBuilder.callTimeout(1L, unit)
        clientBuilder.readTimeout(1L, unit)
        val httpClient = clientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        val gsonBuilder = GsonBuilder()
        // Null properties are written out rather than omitted when models are serialized.
        gsonBuilder.serializeNulls()
        retrofitBuilder.addConverterFactory(mz.GsonConverterFactory(gsonBuilder.create()))
        retrofitBuilder.baseUrl("https://google.com")
        retrofitBuilder.client(httpClient)
        retrofitBuilder.build()
    }
}
