package app.util

import api.error.ApiError
import api.error.ApiErrorCode
import app.calls.CallAction
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.reactive.applyCallback
import app.reactive.toSingle
import io.reactivex.Single

/**
 * Runs one request to the game server's API when subscribed: the call (a CallAction, or a function
 * of the API) makes the request, and its value is the single's value (Unit for a request with no
 * body), as an Rx Single. Every failure arrives as an ApiError (its code and message read from the server's error
 * body); a banned-user error also marks the user as banned in the prefs.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <S> callSingle(api: S, networkPrefs: PrefsProvider, userModelPrefs: UserStore, call: Any): Single<Any> = Single.defer {
        val request = if (call is CallAction<*, *>) (call as CallAction<S, *>).apply(api) else applyCallback(call, api)
        toSingle(request)
    }.onErrorResumeNext { error ->
        val apiError = ApiError.ApiExceptionFactory.fromThrowable(error)
        if (apiError.errorCode == ApiErrorCode.ERROR_USER_IS_BANNED) {
            userModelPrefs.banned.set(true)
        }
        Single.error<Any>(apiError)
    }
