package app.analytics

/** An event of [EventRegistry]: the same thing as [EventSpec]. */
typealias AnalyticsEvent = EventSpec
