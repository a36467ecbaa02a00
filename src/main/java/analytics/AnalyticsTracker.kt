package analytics

/** The start's name for one analytics backend. */
typealias AnalyticsTracker = app.analytics2.ParamsTracker
