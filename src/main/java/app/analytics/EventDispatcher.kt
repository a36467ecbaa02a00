package app.analytics

import app.analytics2.ParamsTracker
import app.prefs.AppPrefs
import app.prefs.UserStore

/**
 * The trackers an event may go to, by the bits of its type: 0x2 general, 0x4 free play (while free
 * play is on), 0x8 ads (while ads are on). The user's data comes from [userStore].
 */
class EventDispatcher(
    val freePlayTracker: ParamsTracker,
    val adsTracker: ParamsTracker,
    val generalTracker: ParamsTracker,
    val appPrefs: AppPrefs,
    val userStore: UserStore,
)
