package lz

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit's call adapter for the RxJava 3 types the services return: Single (or RxJava 2's io.reactivex.Single), Maybe, Observable of
 * the body (or of the whole Response) and Completable. The call runs when the stream is
 * subscribed, on the subscribing thread, so callers choose the thread with subscribeOn. A non-2xx
 * answer fails the stream with HttpException unless the whole Response was asked for.
 */
class RxJava3CallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        if (raw == Completable::class.java) return RxCallAdapter<Any>(Void::class.java, raw, false)
        if (raw != Single::class.java && raw != io.reactivex.Single::class.java && raw != Maybe::class.java && raw != Observable::class.java) return null
        check(returnType is ParameterizedType) { "${raw.simpleName} needs a type argument" }
        val inner = getParameterUpperBound(0, returnType)
        val wantsResponse = getRawType(inner) == Response::class.java
        val bodyType = if (wantsResponse) {
            check(inner is ParameterizedType) { "Response needs a type argument" }
            getParameterUpperBound(0, inner)
        } else {
            inner
        }
        return RxCallAdapter<Any>(bodyType, raw, wantsResponse)
    }

    private class RxCallAdapter<R : Any>(
        private val bodyType: Type,
        private val raw: Class<*>,
        private val wantsResponse: Boolean
    ) : CallAdapter<R, Any> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<R>): Any {
            // Each subscription runs its own copy of the call, so a stream can be subscribed again.
            val result: () -> Any? = {
                val response = call.clone().execute()
                when {
                    wantsResponse -> response
                    response.isSuccessful -> response.body()
                    else -> throw HttpException(response)
                }
            }
            return when (raw) {
                Completable::class.java -> Completable.fromAction { result() }
                Maybe::class.java -> Maybe.fromCallable { result() }
                Observable::class.java -> Observable.fromCallable { result() ?: throw NoSuchElementException("Empty body") }
                io.reactivex.Single::class.java -> io.reactivex.Single.fromCallable<Any> { result() ?: throw NoSuchElementException("Empty body") }
                else -> Single.fromCallable { result() ?: throw NoSuchElementException("Empty body") }
            }
        }
    }
}
