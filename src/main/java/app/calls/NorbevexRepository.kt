/*
 * Thin wrapper that exposes the api's gift box call directly, with no scheduler or prefs applied.
 */
package app.calls

import app.api.NorbevexApi
import app.prefs.PrefsProvider
import app.prefs.UserStore

class NorbevexRepository(
    private val norbevexApi: NorbevexApi,
    private val networkPrefs: PrefsProvider,
    private val userModelPrefs: UserStore
) {
    /** The user's gift box. */
    fun getGiftBox() = norbevexApi.getGiftBox()
}
