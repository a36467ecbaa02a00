/*
 * Stores each emitted user model via userModelPrefs.saveUser; a null model throws at the !!.
 */
package app.user.remote

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class CacheUserOnSuccess(val self: UserUpdaterImpl) : io.reactivex.functions.Consumer<UserApiModel> {
    override fun accept(model: UserApiModel?) {
        self.userModelPrefs.saveUser(model!!)
    }
}
