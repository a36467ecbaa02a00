package rankingui

import app.prefs.UserStore
import rankingdata.RankingRepository

/** The user's ranking as the screens ask for it. */
class RankingInteractor(
    val rankingRepository: RankingRepository,
    val userModelPrefs: UserStore
)
