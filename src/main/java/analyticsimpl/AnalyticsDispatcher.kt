package analyticsimpl

/** The start's name for the dispatcher of events to the trackers. */
typealias AnalyticsDispatcher = app.analytics.EventDispatcher
