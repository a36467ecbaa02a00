package repository

import app.prefs.PrefsProvider
import app.prefs.UserStore

/** Holds what the Address calls of the backend need: the service, the network state and the user. */
class AddressRepository(
    val addressApi: app.address.AddressApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
