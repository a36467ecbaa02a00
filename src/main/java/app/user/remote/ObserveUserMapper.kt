package app.user.remote

import app.user.api.UserApi

/**
 * Stateless, so one shared instance serves every profile request.
 */
object ObserveUserMapper : (UserApi) -> js.n_2<com.synorio.norbevex.core_prefs_api.user.UserApiModel> {
    override fun invoke(userApi: UserApi) = userApi.getUserProfile()
}
