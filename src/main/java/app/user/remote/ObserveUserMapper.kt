/*
 * Stateless function object that maps a UserApi to its getUserProfile Single for callApi.
 */
package app.user.remote

import io.reactivex.Single
import app.user.api.UserApi

object ObserveUserMapper : (UserApi) -> Single<com.synorio.norbevex.core_prefs_api.user.UserApiModel> {
    override fun invoke(userApi: UserApi) = userApi.getUserProfile()
}
