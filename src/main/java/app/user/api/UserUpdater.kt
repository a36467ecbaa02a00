/*
 * Updates user details with every parameter optional and defaulting to null, so callers name only
 * the fields they pass. Both methods return a Single of UserApiModel.
 */
package app.user.api

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.core_prefs_api.user.AddressModel

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import io.reactivex.Single

interface UserUpdater {
    fun updateUserDetails(
        userId: String? = null,
        address: AddressModel? = null,
        abTestingParams: AbTestingParams? = null,
        flag1: Boolean? = null,
        flag2: Boolean? = null,
        flag3: Boolean? = null
    ): Single<UserApiModel>

    fun getUserOrNull(): Single<UserApiModel>
}
