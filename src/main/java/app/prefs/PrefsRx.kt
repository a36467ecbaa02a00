package app.prefs

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.reactive.asPublisher

/** The network state as an Rx source: emits each time the connection comes (back) up. */
object PrefsRx {
    fun observe(prefs: PrefsProvider): Observable<Boolean> =
        Observable.fromPublisher(prefs.tertiaryAccount.flow().distinctUntilChanged().filter { it }.asPublisher())
}
