/*
 * Two-argument callback that ignores both the user and the Unit value.
 */
package app.shipping.callbacks

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

object UserAnonymousNoOp : (UserApiModel, Unit) -> Unit {
    override fun invoke(user: UserApiModel, unit: Unit) {}
}
