package kz

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * An HTTP answer as the code reads it: a() tells whether it succeeded, b is the parsed body of a
 * success, c the raw body of a failure.
 */
class x_2<T>(val response: Response<T>) {
    val b: T? get() = response.body()
    val c: ResponseBody? get() = response.errorBody()

    fun a(): Boolean = response.isSuccessful
}
