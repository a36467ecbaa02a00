package app.user.remote

import app.user.api.UserApi
import common.util.SystemInfo

object GetCurrentFunction : (UserApi) -> js.n_2<com.synorio.norbevex.general.user.api.model.FaqResponse> {
    /**
     * Language code is read each time the call is built, so the list follows locale changes.
     */
    override fun invoke(p1: UserApi) = p1.getFaq(SystemInfo.languageCode)
}
