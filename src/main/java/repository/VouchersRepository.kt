package repository

import app.prefs.PrefsProvider
import app.prefs.UserStore

/** Holds what the Vouchers calls of the backend need: the service, the network state and the user. */
class VouchersRepository(
    val api: api.ServerApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
