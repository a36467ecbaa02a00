/*
 * Defines the user data operations behind Rx types. Most methods return a Single or Completable,
 * so callers must subscribe to get a result or to trigger the work. getRetryDelay, isGuestUser,
 * getOwnedItems and getAddresses answer synchronously. Several results reuse UserApi's response
 * models, so an implementation can pass network results through unchanged.
 */
package app.user.api

import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.general.user.api.model.AbTestType
import com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse
import com.synorio.norbevex.general.user.api.model.CountryArrayModel
import com.synorio.norbevex.general.user.api.model.CountryModel
import com.synorio.norbevex.general.user.api.model.DeviceIdModel
import com.synorio.norbevex.general.user.api.model.FaqResponse
import com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse
import com.synorio.norbevex.general.user.api.model.UserGameVideosModel

import io.reactivex.Completable
import io.reactivex.Single

interface UserDataSource {
    fun getRetryDelay(index: Int): Int
    fun fetchUserFresh(): Single<UserApiModel>
    fun clearUserData(): Completable
    fun isGuestUser(): Boolean
    fun getOwnedItems(): List<CountryModel>
    fun getAddresses(): List<CountryModel>
    fun logout(): Single<CountryArrayModel>
    fun fetchUserCached(): Single<UserApiModel>
    fun fetchUserRemote(): Single<UserApiModel>
    fun updateAddress(it: AddressModel?): Single<UserApiModel>
    fun updateAbTest(type: AbTestType): Single<UserAbTestApiResponse>
    fun fetchUserStats(): Single<LevelProgressApiModel>
    /**
     * Takes a nullable timestamp and yields UserGameVideosModel, the same types as the endDate
     * parameter and result of UserApi.getUserGameVideos.
     */
    fun fetchLevelProgress(lastTimestamp: Long?): Single<UserGameVideosModel>
    /**
     * videoUrl is nullable here, whereas UserApi.getContactSupportUrl requires a non-null string.
     */
    fun fetchContactSupportUrl(videoUrl: String?): Single<ContactSupportUrlResponse>
    fun fetchUser(): Single<UserApiModel>
    fun saveUserLocally(user: String): Completable
    fun fetchRawResponse(apiUser: String?): Single<out Any>
    fun getFaqItems(): Single<FaqResponse>
    fun registerDevice(it: DeviceIdModel): Completable
}
