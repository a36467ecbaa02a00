package app.user.api

import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.general.user.api.model.AbTestType
import com.synorio.norbevex.general.user.api.model.DeviceIdModel
import com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse

import java.util.ArrayList

import js.n_2
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Contract for loading, caching and changing the signed-in user's data.
 */
interface UserDataSource {
    /**
     * Returns the wait before the retry attempt at the given index.
     */
    fun getRetryDelay(index: Int): Int
    fun fetchUserFresh(): n_2<UserApiModel>
    fun clearUserData(): Completable
    fun isGuestUser(): Boolean
    fun getOwnedItems(): ArrayList<AddressModel>
    fun getAddresses(): ArrayList<AddressModel>
    fun logout(): Single<*>
    fun fetchUserCached(): n_2<UserApiModel>
    fun fetchUserRemote(): n_2<UserApiModel>
    fun updateAddress(it: AddressModel): Single<*>
    fun updateAbTest(type: AbTestType): n_2<UserAbTestApiResponse>
    fun fetchUserStats(): Single<*>
    fun fetchLevelProgress(lastTimestamp: Long?): Single<*>
    fun updateUsername(username: String?): Single<*>
    fun fetchUser(): n_2<UserApiModel>
    fun saveUserLocally(user: String): Completable
    fun fetchRawResponse(apiUser: String): n_2<out Any>
    fun resetProgress(): Single<*>
    fun registerDevice(it: DeviceIdModel): Completable
}
