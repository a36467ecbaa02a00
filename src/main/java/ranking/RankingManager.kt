package ranking

import app.calls.StoreRepository
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.UserStore
import rankingui.RankingInteractor
import repository.MachinesRepository

/** Keeps the user's ranking together with the user's level, session, machines and store. */
class RankingManager(
    val userModelPrefs: UserStore,
    val userLevelPrefs: PrefsRegistry,
    val loginPrefs: SessionStore,
    val rankingInteractor: RankingInteractor,
    val machinesRepository: MachinesRepository,
    val storeRepository: StoreRepository
)
