/*
 * Requests the FAQ from the given UserApi, reading SystemInfo.languageCode anew each time it is
 * invoked.
 */
package app.user.remote

import io.reactivex.Single
import app.user.api.UserApi
import common.util.SystemInfo

object GetCurrentFunction : (UserApi) -> Single<com.synorio.norbevex.general.user.api.model.FaqResponse> {
    override fun invoke(p1: UserApi) = p1.getFaq(SystemInfo.languageCode)
}
