package analyticsimpl

/** The start's name for the tracker of the app's analytics events. */
typealias EventHandlerImpl = app.analytics.GameEventTracker
