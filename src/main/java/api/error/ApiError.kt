/*
 * Turns any throwable, or a failed Retrofit response, into one ApiError. The ApiError carries a
 * kind (ApiErrorCode), the server's number, a message, a popup key and an optional
 * fenviviaErrorName. Callers use the companion's toApiError or fromResponse, and both delegate to
 * ApiExceptionFactory. fromThrowable passes an HttpException's response on to fromResponse, so
 * HTTP failures and raw responses share one parsing path. ApiError is itself a Throwable, so it
 * can be thrown or sent down error streams, and an ApiError given to fromThrowable comes back
 * unchanged.
 */
package api.error

import retrofit2.HttpException
import retrofit2.Response
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

data class ApiError(
    val errorCode: ApiErrorCode = ApiErrorCode.ERROR_COMMON,
    val serverCode: Int = DEFAULT_CODE,
    val errorMessage: String = "Something went wrong.",
    val errorPopupKey: String = "",
    val fenviviaErrorName: String? = null
) : Throwable() {

    /** The kind of error; the server's own number is serverCode. */
    val code: ApiErrorCode get() = errorCode

    companion object {
        /**
         * DEFAULT_CODE (-1) is the serverCode of every ApiError not built from a parsed error
         * body.
         */
        const val DEFAULT_CODE = -1

        @JvmStatic
        fun toApiError(t: Throwable): ApiError = ApiExceptionFactory.fromThrowable(t)

        @JvmStatic
        fun fromResponse(response: Response<*>?): ApiError = ApiExceptionFactory.fromResponse(response)
    }

    override fun toString(): String {
        return "Get Api error with code $errorCode and message: $errorMessage"
    }

    object ApiExceptionFactory {

        fun fromThrowable(t: Throwable): ApiError {
            // The when checks its branches in order, so SocketTimeoutException and
            // UnknownHostException must stay above IOException, which both extend; moved below it,
            // they would get ERROR_IO_EXCEPTION.
            return when (t) {
                is HttpException -> {
                    fromResponse(t.response())
                }
                is ApiError -> {
                    t
                }
                is SocketTimeoutException -> {
                    ApiError(
                        errorCode = ApiErrorCode.ERROR_TIMEOUT_EXCEPTION,
                        errorMessage = t.message ?: "Error message SocketTimeoutException is NULL"
                    )
                }
                is UnknownHostException -> {
                    // An unknown host keeps the default kind, serverCode and message and sets only
                    // the popup key.
                    ApiError(errorPopupKey = "Firebase_unstable_connection_error")
                }
                is IOException -> {
                    ApiError(
                        errorCode = ApiErrorCode.ERROR_IO_EXCEPTION,
                        errorMessage = t.message ?: "Error message IOException is NULL"
                    )
                }
                is RuntimeException -> {
                    ApiError(
                        errorCode = ApiErrorCode.ERROR_RUNTIME_EXCEPTION,
                        errorMessage = t.message ?: "Error message RuntimeException is NULL"
                    )
                }
                else -> {
                    ApiError(
                        errorCode = ApiErrorCode.ERROR_OTHER_EXCEPTION,
                        errorMessage = t.message ?: "Error message Other Exception is NULL"
                    )
                }
            }
        }

        fun fromResponse(response: Response<*>?): ApiError {
            // With no response or no error body, this returns the all-default ApiError
            // (ERROR_COMMON, serverCode -1); errorBody().string() reads the body once, so it is
            // kept in body.
            val body = response?.errorBody()?.string() ?: return ApiError()
            return try {
                val element = JsonParser.parseString(body)
                // errorCode and errorMessage are required: a missing field or a body that is not a
                // JSON object throws, and the catch returns the default ApiError; only
                // fenviviaErrorName may be absent.
                val errorCode = element.asJsonObject.get("errorCode").asInt
                val errorMessage = element.asJsonObject.get("errorMessage").asString
                val fenviviaErrorName = element.asJsonObject.get("fenviviaErrorName")?.asString

                // A number missing from byCode keeps its value in serverCode while the kind
                // becomes ERROR_UNKNOWN.
                val apiErrorCode = ApiErrorCode.byCode[errorCode] ?: ApiErrorCode.ERROR_UNKNOWN
                // Only four server codes get a popup key, e.g. 1022 gives
                // "Signin_invalid_password"; any other code gets an empty key.
                val defaultPopupKey = when (errorCode) {
                    1 -> "No_internet_warning"
                    3084 -> "Reward_calendar_reward_unavailable"
                    1021 -> "Signin_user_does_not_exist"
                    1022 -> "Signin_invalid_password"
                    else -> ""
                }
                ApiError(apiErrorCode, errorCode, errorMessage, defaultPopupKey, fenviviaErrorName)
            } catch (t: Throwable) {
                ApiError()
            }
        }
    }
}
