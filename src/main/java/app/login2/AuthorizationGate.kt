/*
 * Runs the login action when given true. On false, it logs an authorization-error analytics event
 * and returns a failed Single carrying the general login error.
 */
package app.login2

import analytics.AnalyticsEvent
import io.reactivex.Single
import api.error.ApiError
import api.error.ApiErrorCode

internal class AuthorizationGate(
    private val loginAction: () -> Single<Any>,
    private val repository: AppSession
) : Function1<Boolean, Single<Any>> {
    override fun invoke(p1: Boolean): Single<Any> =
        if (p1) {
            loginAction()
        } else {
            repository.analytics.logCategory(AnalyticsEvent.AUTHORIZATION_ERROR)
            Single.error(ApiError(ApiErrorCode.ERROR_LOGIN_GENERAL))
        }
}
