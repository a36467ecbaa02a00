/*
 * Holder that only bundles an address api with the network prefs and user store.
 */
package app.calls

import app.address.AddressApi
import app.prefs.PrefsProvider
import app.prefs.UserStore

class BrimeTixRepository(
    val brimeTixApi: AddressApi,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
