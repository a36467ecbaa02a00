/*
 * Starts a Facebook login. It logs the Facebook authorization event as soon as it is invoked,
 * fetches AB testing params using flagOne, and hands them to FacebookLoginHandler2 with the token
 * and flagTwo.
 */
package app.login2

import analytics.AnalyticsEvent

class FacebookLoginAction(
        private val repository: AppSession,
        private val flagOne: Boolean,
        private val token: String,
        private val flagTwo: Boolean
): () -> Any {
    override fun invoke(): Any {
        with(repository) {
            analytics.logCategory(AnalyticsEvent.AUTHORIZATION_FACEBOOK)
            val single = abTestUpdater.fetchAbTestingParams(flagOne)
            val handler = FacebookLoginHandler2(this, token, flagTwo)
            // Chains the social login request onto the fetched AB testing params.
            return single.flatMap { handler(it) }
        }
    }
}
