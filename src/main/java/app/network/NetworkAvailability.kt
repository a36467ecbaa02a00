package app.network

import app.prefs.PrefsProvider
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

/**
 * Emits true each time the network becomes available, as the network state collector stores it
 * in the network prefs; nothing is emitted while it is unavailable.
 */
fun observeNetworkAvailability(networkPrefs: PrefsProvider): Observable<Boolean> =
    networkPrefs.tertiaryAccount.flow().asObservable()
        .distinctUntilChanged()
        .filter { available -> available }
