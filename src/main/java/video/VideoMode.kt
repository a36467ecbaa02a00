package video

/** The gift box screens name the playback mode VideoMode. */
typealias VideoMode = PlaybackMode
