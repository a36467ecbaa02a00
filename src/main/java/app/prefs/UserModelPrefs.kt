package app.prefs

/** The user's stored profile is UserStore; this name is kept for the code that names it so. */
typealias UserModelPrefs = UserStore
