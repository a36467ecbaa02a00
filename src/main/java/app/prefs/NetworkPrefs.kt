package app.prefs

/** The stored network state is PrefsProvider; this name is kept for the code that names it so. */
typealias NetworkPrefs = PrefsProvider
