package app.prefs.ext

import app.prefs.UserStore

/** True when the user's progress in the current skill tier is at 95 % or more. */
fun UserStore.isPercent95(): Boolean = tierPercent.get() >= 95f
