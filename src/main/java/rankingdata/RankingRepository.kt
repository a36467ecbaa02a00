package rankingdata

import app.prefs.PrefsProvider
import app.prefs.UserStore
import rankingapi.RankingApi

/** Holds what the ranking calls of the backend need. */
class RankingRepository(
    val rankingApi: RankingApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
