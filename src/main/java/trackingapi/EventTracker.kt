package trackingapi

/** The bonus page's name for the listener of playback and ad events. */
typealias EventTracker = analytics.PlaybackEventListener
