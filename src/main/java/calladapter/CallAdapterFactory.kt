/*
 * Retrofit calls get adapted to RxJava 2 return types here. get reads the declared return type and
 * picks an Adapter: Completable, or one of the four parameterized stream types, whose inner type
 * decides whether the stream gets the whole Response or only the body. Adapter.adapt wraps one
 * blocking execute in a Single, then converts that Single to the declared stream. Any other return
 * type makes get return null, so Retrofit asks the next factory.
 */
package calladapter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets the API interfaces return Rx streams: the call is made when the stream is subscribed to.
 * A failed answer fails the stream with an HttpException, unless the stream asks for the whole
 * answer (Response), which then arrives as the value.
 */
class CallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // getRawType strips the generics, so Single<List<Prize>> gives Single.
        val raw = getRawType(returnType)
        if (raw == Completable::class.java) {
            // Completable has no type argument, so Void is given as the body type, and
            // ignoreElement later drops the value.
            return Adapter(Void::class.java, raw, Wrap.NONE)
        }
        if (raw !in STREAMS) return null
        // Taking the upper bound handles wildcards, so Single<? extends Foo> yields Foo; an
        // unparameterized Single throws instead.
        val inner = (returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }
            ?: throw IllegalStateException("${raw.simpleName} return type must be parameterized")
        val innerRaw = getRawType(inner)
        return when (innerRaw) {
            // For Single<Response<Foo>>, Retrofit converts the body as Foo, and the stream emits
            // the Response itself, failed ones included.
            Response::class.java -> Adapter(responseType(inner), raw, Wrap.RESPONSE)
            else -> Adapter(inner, raw, Wrap.NONE)
        }
    }

    private fun responseType(type: Type): Type =
        (type as? ParameterizedType)?.let { getParameterUpperBound(0, it) }
            ?: throw IllegalStateException("Response must be parameterized")

    private enum class Wrap { NONE, RESPONSE }

    private class Adapter(
        private val type: Type,
        private val streamType: Class<*>,
        private val wrap: Wrap,
    ) : CallAdapter<Any, Any> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<Any>): Any {
            val value: Single<Any> = Single.fromCallable {
                // clone gives each subscription a fresh call, since a Retrofit Call can be
                // executed only once; execute blocks the subscribing thread.
                val response = call.clone().execute()
                when (wrap) {
                    Wrap.RESPONSE -> response
                    // A successful empty body becomes Unit because a Single cannot emit null.
                    Wrap.NONE -> if (response.isSuccessful) response.body() ?: Unit else throw HttpException(response)
                }
            }
            return when (streamType) {
                Completable::class.java -> value.ignoreElement()
                Single::class.java -> value
                Observable::class.java -> value.toObservable()
                Flowable::class.java -> value.toFlowable()
                else -> value.toMaybe()
            }
        }
    }

    private companion object {
        val STREAMS = setOf(
            Single::class.java, Observable::class.java,
            Flowable::class.java, Maybe::class.java,
        )
    }
}
