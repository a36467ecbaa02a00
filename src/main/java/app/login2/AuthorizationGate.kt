package app.login2

import analytics.AnalyticsEvent
import js.n_2
import api.error.ApiError
import api.error.ApiErrorCode

internal class AuthorizationGate(
    private val loginAction: () -> n_2<Any>,
    private val repository: AppSession
) : Function1<Boolean, n_2<Any>> {
    override fun invoke(p1: Boolean): n_2<Any> =
        if (p1) {
            loginAction()
        } else {
            repository.analytics.logCategory(AnalyticsEvent.AUTHORIZATION_ERROR)
            n_2.c(ApiError(ApiErrorCode.ERROR_LOGIN_GENERAL))
        }
}
