package app.user.remote

import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.AbTestType

class AbTestTypeQueryFunction(
    private val data: AbTestType,
) : (UserApi) -> js.n_2<com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse> {
    /**
     * Requests the user model for the given test type.
     */
    override fun invoke(p1: UserApi) = p1.getUserAbTest(data)
}
