package app.realtime

import io.reactivex.Observable

/** A realtime database source of T that loads once the network is there. */
interface RealtimeSource<T> {
    /** Runs onLoaded when the network is available, then gives the source's stream. */
    fun loadWithTimeout(onLoaded: () -> Unit): Observable<*>
}
