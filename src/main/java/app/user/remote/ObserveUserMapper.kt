package app.user.remote

import app.user.api.UserApi

/**
 * Stateless, so one shared instance serves every profile request.
 */
object ObserveUserMapper : (UserApi) -> Any? {
    override fun invoke(userApi: UserApi) = userApi.getUserProfile()
}
