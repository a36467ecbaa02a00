package app.network2

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import kz.y_2
import java.util.concurrent.TimeUnit

object HttpClientHolder {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build only one
     * instance, which is then reused.
     */
    @JvmField
    val client = lazy {
        val clientBuilder = OkHttpClient.Builder()
        // All three limits set below use this unit, so each is one minute.
        val unit = TimeUnit.MINUTES
        clientBuilder.connectTimeout(1L, unit)
        clientBuilder.callTimeout(1L, unit)
        clientBuilder.readTimeout(1L, unit)
        val httpClient = clientBuilder.build()
        val retrofitBuilder = y_2.b_2()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        retrofitBuilder.d.add(mz.a_2(gsonBuilder.create()))
        retrofitBuilder.a("https://google.com")
        retrofitBuilder.b = httpClient
        retrofitBuilder.b()
    }
}
