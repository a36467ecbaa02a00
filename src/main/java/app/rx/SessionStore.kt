package app.rx

import androidx.datastore.preferences.protobuf.g_2
import app.prefs.PrefsProvider
import app.prefs.PrefsRx
import app.prefs.UserStore
import app.user.session.FunctionDispatcher
import app.skins.Function1Adapter
import vs.b0
import vs.j_2

abstract class SessionStore<T>(
    val scheduler: PrefsProvider,
    val session: UserStore
) : g_2() {

    /**
     * Builds the request chain: retry source, run action, execute call, map response, flag banned
     * users, then map errors.
     */
    override fun V(function: Function0<Unit>): b0<Any?> {
        val retry = PrefsRx.observe(scheduler)
        val adapter0 = Function0Adapter(function)
        val consumer = ConsumerAdapter(0, adapter0)
        val errorConsumer = ps.a_2.d
        val completionAction = ps.a_2.c

        // Runs the caller's action on each retry emission before the request executes.
        val onSuccess = j_2(retry, consumer, errorConsumer, completionAction).q(ht.a_2.b)

        val resultMapper = ResultMapper(this)
        // Executes the API call with the store's params; this store must be an ApiCallStore.
        val dispatched = onSuccess.i(FunctionDispatcher(0, resultMapper))

        val responseMapper = ResponseMapper
        val responded = dispatched.i(Function1Adapter(0, responseMapper))

        val completionHandler = CompletionHandler(this)
        val completionConsumer = ConsumerAdapter(1, completionHandler)

        val zipped = j_2(responded, completionConsumer, errorConsumer, completionAction)

        val bannedHandler = BannedUserHandler(this)
        val bannedConsumer = OrderedConsumer(0, bannedHandler)

        // Error slot here, so a banned-user error sets the flag before ErrorMapper sees it.
        val bannedFiltered = j_2(zipped, errorConsumer, bannedConsumer, completionAction)

        val wrapped = vs.g_2(bannedFiltered)
        val errorMapper = ErrorMapper
        val mapped = Function1Adapter(1, errorMapper)

        // Errors are converted by ErrorMapper into a value instead of terminating the stream.
        val result = vs.c0_2(wrapped, mapped)

        return result.q(ls.a_2.a())
    }
}
