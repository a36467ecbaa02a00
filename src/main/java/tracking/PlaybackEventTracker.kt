package tracking

/** The playback and ad events of a machine or rewarded video. */
typealias PlaybackEventTracker = analytics.PlaybackEventListener
