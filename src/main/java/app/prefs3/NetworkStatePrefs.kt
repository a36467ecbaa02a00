/*
 * Serves three DataStore-backed prefs through PrefsProvider's account slots: network availability,
 * network type and a re-test flag. Each public slot is the same object as its private field.
 * Building an instance blocks the caller while the re-test flag is written.
 */
package app.prefs3

import app.model.BooleanDataStorePref
import app.model.NetworkTypePref
import app.prefs.PrefsProvider
import app.prefs2.SetBlockingCoroutine
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.runBlocking

internal class NetworkStatePrefs(
    dataStore: DataStore<Preferences>
) : PrefsProvider {

    private val connectionStatus: BooleanDataStorePref = BooleanDataStorePref(
        dataStore = dataStore,
        key = "network_available",
    )

    override val tertiaryAccount: BooleanDataStorePref = connectionStatus

    private val networkAvailable: NetworkTypePref = NetworkTypePref(dataStore)

    override val primaryAccount: NetworkTypePref = networkAvailable

    // Stores true for this flag whenever the prefs are created
    private val reTestConnection = BooleanDataStorePref(
        dataStore = dataStore,
        key = "re_test_connection"
    ).also {
        // runBlocking holds the constructing thread until this write completes, so the flag is set
        // before the instance is usable.
        runBlocking { SetBlockingCoroutine(it, true, null).invoke(this) }
    }

    override val secondaryAccount: BooleanDataStorePref = reTestConnection
}
