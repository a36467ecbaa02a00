/*
 * Implements UserUpdater: both methods run a request through a1_2.callApi and attach side effects
 * that save the returned user through userModelPrefs and call eventHandler.startSession. The
 * callback objects receive this instance and read its public fields, so those fields must stay
 * accessible to them.
 */
package app.user.remote

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.google.android.play.core.assetpacks.a1_2
import app.analytics2.AnalyticsEvents
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.user.api.UserApi
import app.user.api.UserUpdater

class UserUpdaterImpl(
    val userApi: UserApi,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore,
    val eventHandler: AnalyticsEvents
) : UserUpdater {


    /**
     * Wires ObserveUserMapper through a1_2.callApi, adds SaveUserOnSuccess (ordering 13) through ws.j_2,
     * then adds ObserveUserErrorHandler through ws.h_2.
     */
    override fun getUserOrNull() =
        a1_2.callApi(userApi, networkPrefs, userModelPrefs, ObserveUserMapper)
            .doOnSuccess(SaveUserOnSuccess(this))
            .doOnEvent(ObserveUserErrorHandler(this))

    /**
     * Here doOnEvent is attached before doOnSuccess, so on success startSession runs before the
     * user is cached; getUserOrNull saves first and then starts the session.
     */
    override fun updateUserDetails(
        userId: String?, address: AddressModel?, abTestingParams: AbTestingParams?,
        flag1: Boolean?, flag2: Boolean?, flag3: Boolean?
    ) = a1_2.callApi(userApi, networkPrefs, userModelPrefs, UpdateUserCall(
            userId, address, abTestingParams,
            flag1, flag2, flag3))
        .doOnEvent(UpdateUserErrorHandler(this))
        .doOnSuccess(CacheUserOnSuccess(this))
}
