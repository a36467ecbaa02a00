package tracking

/** The start's name for the AppsFlyer attribution manager. */
typealias AttributionTracker = app.analytics3.AppsFlyerManager
