/*
 * Gives each request its own OkHttp timeouts when its Retrofit service method carries
 * FirebaseTimeout. The timeout in seconds comes from SettingsProvider. Requests without the
 * annotation, or without a value for its key, keep the client's default timeouts.
 */
package app.timeout

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Invocation
import app.callbacks3.SettingsProvider

class FirebaseTimeoutInterceptor(private val infoLoader: SettingsProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        // Retrofit tags each request it builds with an Invocation, so requests made without
        // Retrofit have none and skip the lookup.
        val invocationTag = request.tag(Invocation::class.java)
        val method = invocationTag?.method()

        val firebaseTimeout = method?.getAnnotation(FirebaseTimeout::class.java)
            ?: return realChain.proceed(request)

        // The key's name is the lookup string. A value of 15 sets connect, read and write timeouts
        // to 15 seconds for this request only.
        val timeout = infoLoader.getIntValue(firebaseTimeout.firebaseTimeoutKey.name)

        return if (timeout != null) {
            realChain.withConnectTimeout(timeout, TimeUnit.SECONDS)
                .withReadTimeout(timeout, TimeUnit.SECONDS)
                .withWriteTimeout(timeout, TimeUnit.SECONDS)
                .proceed(request)
        } else {
            realChain.proceed(request)
        }
    }
}
