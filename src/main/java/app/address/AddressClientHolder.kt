/*
 * Builds a single, lazily created Retrofit client for the address service. It uses OkHttp with a
 * logging interceptor and one-minute connect, call and read timeouts, a Gson converter that keeps
 * null fields, and an RxJava 3 call adapter.
 */
package app.address

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit

import lz.RxJava3CallAdapterFactory

import mz.GsonConverterFactory

object AddressClientHolder {
    /**
     * Kotlin's default lazy is synchronized, so the client is built once, on first access, and
     * shared by every caller afterwards.
     */
    val apiClient by lazy {
        val clientBuilder = OkHttpClient.Builder()
        val interceptor = px.HttpLoggingInterceptor()
        interceptor.level = 4
        clientBuilder.interceptors().add(interceptor)
        val unit = TimeUnit.MINUTES
        clientBuilder.connectTimeout(1L, unit)
        clientBuilder.callTimeout(1L, unit)
        clientBuilder.readTimeout(1L, unit)
        val okHttpClient = clientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(GsonConverterFactory(createGson()))
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory())
        // Relative paths in AddressApi such as "Find/v1.10/json3.ws" resolve against this base
        // URL, and Retrofit requires the trailing slash for that.
        retrofitBuilder.baseUrl("https://api.addressy.com/Capture/Interactive/")
        retrofitBuilder.client(okHttpClient)
        retrofitBuilder.build()
    }

    private fun createGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // With serializeNulls, null fields are written as JSON nulls instead of being left out of
        // serialized bodies.
        gsonBuilder.serializeNulls()
        return gsonBuilder.create()
    }
}
