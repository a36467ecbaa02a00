/*
 * Captures the optional update fields and, when invoked with a UserApi, packs them in the same
 * order into an UpdateUserRequestApiModel and returns the updateUser Single. A fresh instance per
 * call keeps each request's arguments separate, and every field may be null.
 */
package app.user.remote

import io.reactivex.Single
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.core_prefs_api.user.UpdateUserRequestApiModel
import app.user.api.UserApi

class UpdateUserCall(
    private val userId: String?, private val address: AddressModel?,
    private val abTestingParams: AbTestingParams?, private val flag1: Boolean?,
    private val flag2: Boolean?, private val flag3: Boolean?
) : (UserApi) -> Single<com.synorio.norbevex.core_prefs_api.user.UserApiModel> {
    override fun invoke(userApi: UserApi) = userApi.updateUser(
        UpdateUserRequestApiModel(
            userId, address, abTestingParams, flag1,
            flag2, flag3
        )
    )
}
