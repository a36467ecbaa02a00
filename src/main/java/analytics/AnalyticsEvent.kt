package analytics

/** The login flow's name for the tracked network calls. */
typealias AnalyticsEvent = app.analytics2.ErrorCategory
