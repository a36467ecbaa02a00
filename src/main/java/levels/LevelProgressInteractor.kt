package levels

import app.prefs.PrefsRegistry

/** The user's level progress from the stored level and the level rules. */
class LevelProgressInteractor(
    val userLevelPrefs: PrefsRegistry,
    val levelInteractor: info.LevelInteractor
)
