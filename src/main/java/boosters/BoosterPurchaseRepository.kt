package boosters

import app.calls.StoreRepository
import app.prefs.PrefsProvider
import app.prefs.UserStore
import boostersapi.BoostersApi

/** Holds what the booster purchase calls need: the service, the store, the network state and the user. */
class BoosterPurchaseRepository(
    val boostersApi: BoostersApi,
    val storeRepository: StoreRepository,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore,
)
