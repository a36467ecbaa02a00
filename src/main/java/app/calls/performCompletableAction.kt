package app.calls

import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.util.callSingle
import io.reactivex.Completable

/** One API request whose result is not needed: completes when it succeeds, fails as callSingle does. */
fun <S> performCompletableAction(api: S, networkPrefs: PrefsProvider, userModelPrefs: UserStore, call: Any): Completable =
    callSingle(api, networkPrefs, userModelPrefs, call).ignoreElement()
