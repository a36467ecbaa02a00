package app.calls

import io.reactivex.Single
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.util.callSingle

/** One API request with a result, as callSingle runs it. */
fun <S> performAction(api: S, networkPrefs: PrefsProvider, userModelPrefs: UserStore, call: Any): Single<Any> =
    callSingle(api, networkPrefs, userModelPrefs, call)
