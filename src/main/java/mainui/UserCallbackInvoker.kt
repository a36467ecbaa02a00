package mainui

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

/**
 * Adapts a no-argument callback to a one-argument slot: the user value, which may be null, is cast
 * and then the callback runs.
 */
internal class UserCallbackInvoker(private val callback: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val user = p1 as UserApiModel?
        callback()
    }
}
