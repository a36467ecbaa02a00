package repository

import app.prefs.PrefsProvider
import app.prefs.UserStore

/** Holds what the order calls of the backend need, with the profile the orders are shipped to. */
class OrdersRepository(
    val api: api.ServerApi,
    val profileRepository: ProfileRepository,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
