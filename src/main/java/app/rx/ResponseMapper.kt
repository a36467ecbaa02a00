package app.rx

import io.reactivex.Observable
import api.error.ApiError
import retrofit2.Response

object ResponseMapper : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val httpResult = input as Response<*>
        // A successful result with no body maps to an empty stream instead of wrapping null.
        return if (httpResult.isSuccessful) {
            val body = httpResult.body()
            if (body != null) {
                Observable.just(body)
            } else {
                Observable.empty<Any>()
            }
        } else {
            // Failed results are converted into an ApiError carried by Observable.error rather than thrown.
            Observable.error<Any>(ApiError.fromResponse(httpResult))
        }
    }
}
