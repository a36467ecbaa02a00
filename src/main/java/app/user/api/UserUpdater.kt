package app.user.api

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.core_prefs_api.user.AddressModel

import ws.h_2
import ws.j_2

/**
 * Partial user update: null arguments leave the matching field unchanged.
 */
interface UserUpdater {
    fun updateUserDetails(
        name: String? = null,
        address: AddressModel? = null,
        abTestingParams: AbTestingParams? = null,
        isActive: Boolean? = null,
        ignoreCache: Boolean? = null,
        force: Boolean? = null
    ): j_2<*>

    fun getUserOrNull(): h_2<*>
}
