package app.user.api

import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.general.user.api.model.AbTestType
import com.synorio.norbevex.general.user.api.model.DeviceIdModel
import com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse

import java.util.ArrayList

import js.n_2
import ss.i_2
import ws.j_2
import ws.p_2

/**
 * Contract for loading, caching and changing the signed-in user's data.
 */
interface UserDataSource {
    /**
     * Returns the wait before the retry attempt at the given index.
     */
    fun getRetryDelay(index: Int): Int
    fun fetchUserFresh(): n_2<UserApiModel>
    fun clearUserData(): i_2
    fun isGuestUser(): Boolean
    fun getOwnedItems(): ArrayList<AddressModel>
    fun getAddresses(): ArrayList<AddressModel>
    fun logout(): j_2<*>
    fun fetchUserCached(): n_2<UserApiModel>
    fun fetchUserRemote(): n_2<UserApiModel>
    fun updateAddress(it: AddressModel): p_2<*>
    fun updateAbTest(type: AbTestType): n_2<UserAbTestApiResponse>
    fun fetchUserStats(): p_2<*>
    fun fetchLevelProgress(lastTimestamp: Long?): p_2<*>
    fun updateUsername(username: String?): p_2<*>
    fun fetchUser(): n_2<UserApiModel>
    fun saveUserLocally(user: String): i_2
    fun fetchRawResponse(apiUser: String): n_2<out Any>
    fun resetProgress(): p_2<*>
    fun registerDevice(it: DeviceIdModel): i_2
}
