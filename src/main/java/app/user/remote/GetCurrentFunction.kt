package app.user.remote

import app.user.api.UserApi
import common.util.SystemInfo

object GetCurrentFunction : (UserApi) -> Call<ArrayList<Question>> {
    /**
     * Language code is read each time the call is built, so the list follows locale changes.
     */
    override fun invoke(p1: UserApi) = p1.getFaq(languageCode = SystemInfo.languageCode)
}
