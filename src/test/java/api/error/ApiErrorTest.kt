/*
 * Feeds ApiError.toApiError the failures a request can end in and checks the ApiError it builds. A
 * Retrofit HttpException has its error body read for errorCode and errorMessage. A network
 * exception is sorted by its class. An ApiError is returned as the same instance. httpError is the
 * only shared helper, and no state is kept between tests.
 */
package api.error

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** How a failed request becomes the ApiError that screens show: the server's body, or the failure's kind. */
class ApiErrorTest {
    /**
     * Wraps the body in a 400 error response typed as JSON, so toApiError gets the same
     * HttpException a failed Retrofit call throws. No test checks the status code itself.
     */
    private fun httpError(body: String) =
        HttpException(Response.error<Any>(400, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorBodyGivesItsCodeMessageAndPopupKey() {
        val error = ApiError.toApiError(httpError("""{"errorCode":1021,"errorMessage":"No such user"}"""))
        assertEquals(ApiErrorCode.ERROR_USER_DOES_NOT_EXIST, error.errorCode)
        assertEquals(1021, error.serverCode)
        assertEquals("No such user", error.errorMessage)
        // 1021 is a code ApiErrorCode knows, so the result gets both the named code and the popup
        // key that screens look up.
        assertEquals("Signin_user_does_not_exist", error.errorPopupKey)
    }

    @Test
    fun unknownServerCodeKeepsItsNumber() {
        val error = ApiError.toApiError(httpError("""{"errorCode":777,"errorMessage":"odd"}"""))
        // 777 has no ApiErrorCode entry, so errorCode falls back to ERROR_UNKNOWN. serverCode
        // still holds the raw number, and no popup key is chosen.
        assertEquals(ApiErrorCode.ERROR_UNKNOWN, error.errorCode)
        assertEquals(777, error.serverCode)
        assertEquals("", error.errorPopupKey)
    }

    @Test
    fun unreadableBodyGivesTheDefaultError() {
        // A body without errorCode gives an error equal to a default-built one. The two instances
        // are distinct, so this equality compares fields, not identity.
        assertEquals(ApiError(), ApiError.toApiError(httpError("""{"message":"no code"}""")))
    }

    @Test
    fun failuresThatNeverReachedTheServerAreToldApart() {
        // SocketTimeoutException and UnknownHostException both extend IOException, so these lines
        // pass only if toApiError tells them apart from the plain IOException case.
        assertEquals(ApiErrorCode.ERROR_TIMEOUT_EXCEPTION, ApiError.toApiError(SocketTimeoutException("slow")).errorCode)
        assertEquals("Firebase_unstable_connection_error", ApiError.toApiError(UnknownHostException("x")).errorPopupKey)
        assertEquals(ApiErrorCode.ERROR_IO_EXCEPTION, ApiError.toApiError(IOException("io")).errorCode)
        assertEquals(ApiErrorCode.ERROR_RUNTIME_EXCEPTION, ApiError.toApiError(IllegalStateException("x")).errorCode)
        val known = ApiError(serverCode = 5)
        // An ApiError that is already in hand comes back as the very same object, not a copy.
        assertSame(known, ApiError.toApiError(known))
    }
}
