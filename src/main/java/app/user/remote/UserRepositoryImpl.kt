/*
 * Implements UserDataSource by routing user fetch and update operations to userUpdater, and the
 * rest to a1_2.callApi or callApiCompletable with a small function object plus userApi,
 * networkPrefs and userModelPrefs. Some results get subscribeOn/observeOn here; others are
 * returned with no scheduling. The countries list and quantities array start empty, so
 * getOwnedItems and getAddresses return empty lists and getRetryDelay returns 0 until something
 * fills them.
 */
package app.user.remote

import io.reactivex.Single
import android.util.SparseIntArray
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.general.user.api.model.AbTestType
import com.synorio.norbevex.general.user.api.model.CountryModel
import com.synorio.norbevex.general.user.api.model.DeviceIdModel
import com.google.android.play.core.assetpacks.a1_2
import app.callbacks3.SettingsProvider
import app.prefs.ItemMetadata
import app.prefs.PrefsProvider
import app.prefs.UserStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.user.api.UserApi
import app.user.api.UserDataSource
import app.user.api.UserUpdater

class UserRepositoryImpl(
    val userApi: UserApi,
    val userUpdater: UserUpdater,
    val paymentPrefs: ItemMetadata,
    val userModelPrefs: UserStore,
    val networkPrefs: PrefsProvider,
    val infoLoader: SettingsProvider
) : UserDataSource {

    val countries = ArrayList<CountryModel>()
    val quantities = SparseIntArray()

    /**
     * True when the stored balance reaches balanceThreshold; a missing setting gives
     * Int.MAX_VALUE, so only a balance of exactly Int.MAX_VALUE counts. E.g. threshold 100:
     * balance 150 gives true, 99 gives false.
     */
    override fun isGuestUser() =
        userModelPrefs.balance.value >= (infoLoader.getIntValue("balanceThreshold") ?: Int.MAX_VALUE)

    /**
     * SparseIntArray.get returns 0 for any retry index with no stored entry.
     */
    override fun getRetryDelay(retry: Int) = quantities.get(retry)

    /**
     * Wraps the device id in DeviceIdUpdateFunction and issues it as a Completable, with no
     * scheduler set here.
     */
    override fun registerDevice(deviceIdModel: DeviceIdModel) =
        DeviceIdUpdateFunction(deviceIdModel).let {
            a1_2.callApiCompletable(userApi, networkPrefs, userModelPrefs, it)
        }

    override fun fetchUser() =
        userUpdater.getUserOrNull()

    /**
     * The three fetch variants differ only in which flag is true; every other argument is left to
     * the UserUpdater defaults.
     */
    override fun fetchUserCached() =
        userUpdater.updateUserDetails(flag3 = true)

    override fun fetchUserRemote() =
        userUpdater.updateUserDetails(flag1 = true)

    override fun fetchUserFresh() =
        userUpdater.updateUserDetails(flag2 = true)

    /**
     * A null username is sent as an empty string because of orEmpty.
     */
    override fun fetchContactSupportUrl(username: String?) =
        StringQueryFunction(username.orEmpty()).let {
            a1_2.callApi(userApi, networkPrefs, userModelPrefs, it)
        }

    /**
     * Subscribes on the io scheduler and delivers the result on the Android main thread.
     */
    override fun updateAddress(address: AddressModel?) =
        userUpdater.updateUserDetails(address = address)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Without an id there is nothing to update, so a plain false result is returned.
    override fun fetchRawResponse(id: String?): io.reactivex.Single<out Any> =
        id?.let { userUpdater.updateUserDetails(userId = it) } ?: Single.just(false)

    /**
     * Both subscribe and observe use io, so callers get the result off the main thread.
     */
    override fun updateAbTest(abTestType: AbTestType) =
        AbTestTypeQueryFunction(abTestType).let {
            a1_2.callApi(userApi, networkPrefs, userModelPrefs, it)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        }

    /**
     * Fetches via GetAllFunction; doOnSuccess comes after observeOn, so CountryListUpdater runs on
     * the main thread with the result.
     */
    override fun logout() =
        a1_2.callApi(userApi, networkPrefs, userModelPrefs, GetAllFunction)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { CountryListUpdater(this)(it) }

    /**
     * Both filters build new lists from countries; this keeps searchable entries, getAddresses
     * keeps deliverable ones.
     */
    override fun getOwnedItems() = countries.filter { it.isAddressSearchable }

    override fun getAddresses() = countries.filter { it.isDeliveryAvailable }
    /**
     * doOnSuccess sits before the scheduler calls, so LevelProgressUpdater runs on the upstream
     * emission thread, not after observeOn.
     */
    override fun fetchUserStats() =
        a1_2.callApi(userApi, networkPrefs, userModelPrefs, LoadAllFunction)
            .doOnSuccess { LevelProgressUpdater(this)(it) }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

    /**
     * A null level is passed through to LongQueryFunction; the result arrives on the main thread.
     */
    override fun fetchLevelProgress(level: Long?) =
        LongQueryFunction(level).let {
            a1_2.callApi(userApi, networkPrefs, userModelPrefs, it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends machineId wrapped in ReportIssueFunction as a Completable, without scheduler changes.
     */
    override fun saveUserLocally(machineId: String) =
        ReportIssueFunction(machineId).let {
            a1_2.callApiCompletable(userApi, networkPrefs, userModelPrefs, it)
        }

    /**
     * Unlike the other function objects, SessionIdUpdateFunction is built with this repository
     * rather than a request value.
     */
    override fun clearUserData() =
        a1_2.callApiCompletable(userApi, networkPrefs, userModelPrefs, SessionIdUpdateFunction(this))

    /**
     * Uses the shared GetCurrentFunction object and leaves scheduling to the caller.
     */
    override fun getFaqItems() = a1_2.callApi(
        userApi, networkPrefs, userModelPrefs, GetCurrentFunction
    )
}
