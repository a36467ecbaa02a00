package services

import app.firebase2.AnalyticsHolder

/** The Firebase analytics instance, created on first use. */
object AnalyticsProvider {
    val firebaseAnalytics get() = AnalyticsHolder.analytics
}
