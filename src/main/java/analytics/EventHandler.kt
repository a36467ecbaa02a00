package analytics

/** The start's name for the app's analytics events. */
typealias EventHandler = app.analytics2.AnalyticsEvents
