package info

import app.prefs.AppPrefs
import app.prefs.PrefsRegistry
import app.prefs.UserStore

/**
 * The user's level state as the app component builds it: the stored level and xp prefs, the
 * user's model prefs and the app prefs (LevelProgressInteractor and the application hold it).
 */
class LevelInteractor(
    val userLevelPrefs: PrefsRegistry,
    val userModelPrefs: UserStore,
    val appPrefs: AppPrefs,
)
