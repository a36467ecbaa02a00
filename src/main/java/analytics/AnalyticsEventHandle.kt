package analytics

/** The widget's name for the handler of the app's analytics events. */
typealias AnalyticsEventHandle = app.analytics2.AnalyticsEvents
