package app.user.api

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams

import js.n_2
import ws.l_2

/**
 * Source of A/B testing parameters and the backing preference store.
 */
interface UserPrefsSource {
    fun fetchAbTestingParams(skipRemote: Boolean): n_2<AbTestingParams>
    fun getPrefsStore(): l_2<*>
}
