/*
 * Builds one reactive pipeline per call to V: PrefsRx items run the action, then on the io
 * scheduler each item triggers a notification-token registration whose HTTP response is unwrapped.
 * Banned-user errors flag the session, remaining errors are mapped, and results arrive on the
 * Android main thread.
 */
package app.rx

import app.prefs.PrefsProvider
import app.prefs.PrefsRx
import app.prefs.UserStore
import app.skins.Function1Adapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class SessionStore<T>(
    val scheduler: PrefsProvider,
    val session: UserStore
) {

    /**
     * Only an UpdateTokenRequest subclass gets past the ResultMapper step; others fail there with
     * ClassCastException.
     */
    fun V(function: Function0<Unit>): Observable<Any> {
        val retry = PrefsRx.observe(scheduler)
        val adapter0 = Function0Adapter(function)
        val consumer = ConsumerAdapter(0, adapter0)

        val onSuccess = retry.doOnNext(consumer).observeOn(Schedulers.io())

        val resultMapper = ResultMapper(this)
        val dispatched = onSuccess.map(Function1Adapter(0, resultMapper))

        val responseMapper = ResponseMapper
        val responded = dispatched.map(Function1Adapter(0, responseMapper))

        val completionHandler = CompletionHandler(this)
        val completionConsumer = ConsumerAdapter(1, completionHandler)

        val zipped = responded.doOnNext(completionConsumer)

        val bannedHandler = BannedUserHandler(this)
        val bannedConsumer = OrderedConsumer(0, bannedHandler)

        // doOnError runs before onErrorReturn, so the banned flag is set from the raw ApiError
        // before ErrorMapper replaces it.
        val bannedFiltered = zipped.doOnError(bannedConsumer)

        val wrapped = bannedFiltered.hide()
        val errorMapper = ErrorMapper
        val mapped = Function1Adapter(1, errorMapper)

        val result = wrapped.onErrorReturn(mapped)

        return result.observeOn(AndroidSchedulers.mainThread())
    }
}
