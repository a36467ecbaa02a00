/*
 * Groups the key status API with the network and user preference stores.
 */
package keys.recharge

import app.prefs.PrefsProvider
import app.prefs.UserStore
import keys.api.KeyStatusApi

class KeyFeatureDeps(
    val keyApi: KeyStatusApi,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore
)
