package app.calls

import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.util.callSingle

/** One API request with a result, as callSingle runs it. */
fun <S> performAction(api: S, networkPrefs: PrefsProvider, userModelPrefs: UserStore, call: Any): js.n_2<Any> =
    callSingle(api, networkPrefs, userModelPrefs, call)
