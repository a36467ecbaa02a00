/*
 * Subscribes through subscribeSingleWithError on failed and successful Singles. It records what
 * reaches each callback, to check which ApiError a failure hands to the error callback.
 */
package app.rx.util

import api.error.ApiError
import api.error.ApiErrorCode
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Screens get an ApiError from every failed request: the server's own, or ERROR_UNKNOWN for anything else. */
class SubscribeSingleWithErrorTest {
    @Test
    fun apiErrorsPassAsTheyAreAndOtherFailuresBecomeUnknown() {
        val known = ApiError(ApiErrorCode.ERROR_USER_DOES_NOT_EXIST)
        val seen = mutableListOf<ApiError>()
        // The callback that must not run throws, so a wrong branch fails the test. Results are
        // read right after subscribing, so delivery happens synchronously, with no scheduler hop.
        Single.error<Int>(known).subscribeSingleWithError({ error("no value expected") }, { seen += it })
        Single.error<Int>(IllegalStateException("x")).subscribeSingleWithError({ error("no value expected") }, { seen += it })
        assertSame(known, seen[0])
        assertEquals(ApiErrorCode.ERROR_UNKNOWN, seen[1].errorCode)

        var value = 0
        Single.just(7).subscribeSingleWithError({ value = it }, { error("no error expected") })
        assertEquals(7, value)
    }
}
