package app.prefs

import app.model.BooleanDataStorePref
import app.model.NetworkTypePref

/** The network state: connection status, network type, re-test flag (implemented by app.prefs3.NetworkStatePrefs). */
interface PrefsProvider {
    val tertiaryAccount: BooleanDataStorePref
    val primaryAccount: NetworkTypePref
    val secondaryAccount: BooleanDataStorePref
}
