/*
 * Function object that fetches the user's A/B test response for the given test type when applied
 * to a UserApi.
 */
package app.user.remote

import io.reactivex.Single
import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.AbTestType

class AbTestTypeQueryFunction(
    private val data: AbTestType,
) : (UserApi) -> Single<com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse> {
    override fun invoke(p1: UserApi) = p1.getUserAbTest(data)
}
