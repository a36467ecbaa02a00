/*
 * Ignores its argument and logs the guest authorization analytics category each time it runs.
 */
package app.login2

import analytics.AnalyticsEvent

class GuestAuthHandler(
        private val repository: AppSession
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        repository.analytics.logCategory(AnalyticsEvent.AUTHORIZATION_GUEST)
    }
}
