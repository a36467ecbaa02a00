package app.rx

import js.h_2
import api.error.ApiError
import retrofit2.Response

object ResponseMapper : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val httpResult = input as Response<*>
        // A successful result with no body maps to an empty stream instead of wrapping null.
        return if (httpResult.isSuccessful) {
            val body = httpResult.body()
            if (body != null) {
                h_2.p(body)
            } else {
                h_2.of(io.reactivex.Observable.empty<Any>())
            }
        } else {
            // Failed results are converted into an ApiError carried by h_2.g rather than thrown.
            h_2.g<Any>(ApiError.fromResponse(httpResult))
        }
    }
}
