package app.rx

import js.h_2
import kz.x_2
import api.error.ApiError

object ResponseMapper : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val httpResult = input as x_2<*>
        // A successful result with no body maps to an empty stream instead of wrapping null.
        return if (httpResult.a()) {
            val body = httpResult.b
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
