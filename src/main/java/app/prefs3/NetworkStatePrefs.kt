package app.prefs3

import app.model.BooleanDataStorePref
import app.model.NetworkTypePref
import app.prefs.PrefsProvider
import app.prefs2.SetBlockingCoroutine
import com.google.android.play.core.assetpacks.a1_2

internal class NetworkStatePrefs(
    dataStore: u0.h_2<y0.e_2>
) : PrefsProvider {

    private val connectionStatus: BooleanDataStorePref = BooleanDataStorePref(
        dataStore = dataStore,
        key = "network_available",
    )

    /**
     * Each public property is the same object as its private field, so both names share one stored
     * value.
     */
    override val tertiaryAccount: BooleanDataStorePref = connectionStatus

    private val networkAvailable: NetworkTypePref = NetworkTypePref(dataStore)

    override val primaryAccount: NetworkTypePref = networkAvailable

    // Stores true for this flag whenever the prefs are created
    private val reTestConnection = BooleanDataStorePref(
        dataStore = dataStore,
        key = "re_test_connection"
    ).also {
        a1_2.K0(SetBlockingCoroutine(it, true, null))
    }

    override val secondaryAccount: BooleanDataStorePref = reTestConnection
}
