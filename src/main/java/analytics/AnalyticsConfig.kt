package analytics

/** The start's name for the handler of attribution (deep link) events. */
typealias AnalyticsConfig = app.analytics2.EventTracker
