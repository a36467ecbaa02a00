package app.network2

import com.google.gson.GsonBuilder
import dx.v_2
import ex.b_2
import kz.y_2
import java.util.concurrent.TimeUnit

object HttpClientHolder {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build only one
     * instance, which is then reused.
     */
    @JvmField
    val client = lazy {
        val clientBuilder = v_2.a_2()
        // All three limits set below use this unit, so each is one minute.
        val unit = TimeUnit.MINUTES
        clientBuilder.a(1L, unit)
        clientBuilder.z = b_2.b("timeout", 1L, unit)
        clientBuilder.b(1L, unit)
        val httpClient = v_2(clientBuilder)
        val retrofitBuilder = y_2.b_2()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        retrofitBuilder.d.add(mz.a_2(gsonBuilder.create()))
        retrofitBuilder.a("https://google.com")
        retrofitBuilder.b = httpClient
        retrofitBuilder.b()
    }
}
