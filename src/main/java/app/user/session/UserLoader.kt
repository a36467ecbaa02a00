package app.user.session

import app.injection.LambdaAdapter
import app.prefs.PrefsProvider
import app.prefs.UserStats
import app.rx.OrderedConsumer
import js.n_2
import ws.c_2
import ws.g_2
import ws.j_2
import ws.l_2
import ws.p_2
import ws.r_2

abstract class UserLoader<T : Any>(
        val networkPrefs: PrefsProvider,
        val userModelPrefs: UserStats
) {

    companion object {

        // Fetches the user, reloads through the loader, marks banned users and turns errors into results.
        fun loadUser(loader: UserLoader<Any>): p_2<*> {
                // The wrappers nest from the inside out: fetch, reload through the loader, forward
                // values, flag bans, then map errors. Reordering them changes which steps see a
                // value or an error.
                return c_2(
                        r_2(
                                g_2(
                                        j_2(
                                                l_2(
                                                        FetchUserRequest.create(loader.networkPrefs).e(ht.a_2.b),
                                                        LambdaAdapter(3, RetryOnToggle(loader))
                                                ),
                                                OrderedConsumer(3, ForwardNext(loader))
                                        ),
                                        FunctionDispatcher(0, BannedUserErrorHandler(loader))
                                ),
                                LambdaAdapter(4, ErrorToResultMapper)
                        )
                )
                        .e(ls.a_2.a())
        }
    }

    /**
     * Called on each toggle, so each call should return a new request.
     */
    abstract fun createRequest() : n_2<T>

    /**
     * By default responses are ignored; override this to react to each loaded value.
     */
    open fun onNext(response: T){
    }
}
