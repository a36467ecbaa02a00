/*
 * Builds A/B testing parameters and stores them on the user. fetchAbTestingParams either returns
 * the remote config values directly, or, when user data is requested, zips the user's stored
 * parameters with the remote ones. In the merge it keeps a remote value only for tests the user
 * has no value for. getPrefsStore always asks for the merged form, passes the result to analytics
 * and then writes it through userUpdater, completing when that update completes.
 */
package app.user.remote

import app.analytics2.AnalyticsEvents
import app.firebase2.AbTestingRemoteConfig
import app.user.api.UserPrefsSource
import app.user.api.UserUpdater
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class AbTestingRepository(
    private val userUpdater: UserUpdater,
    private val eventHandler: AnalyticsEvents,
) : UserPrefsSource {

    override fun getPrefsStore(): Completable {
        // An error from either the user lookup or the remote config fails the zip, so neither the
        // analytics call nor the update runs.
        return fetchAbTestingParams(
            useUserData = true
        ).flatMapCompletable { result ->
            eventHandler.setAbTestingParams(abTestingParams = result)
            // setAbTestingParams runs as a side effect when the params arrive, before the update
            // is subscribed; ignoreElement drops the updated value, so only completion or an error
            // is passed on.
            userUpdater.updateUserDetails(abTestingParams = result).ignoreElement()
        }
    }

    override fun fetchAbTestingParams(useUserData: Boolean): Single<AbTestingParams> {
        return when {
            useUserData -> {
                val userModel = userUpdater.getUserOrNull()
                // Single.zip waits for both sources and emits once; for one field, a stored
                // ABTEST_STORE of B with a remote A gives null, and a stored null with a remote A
                // gives A.
                Single.zip(
                    userModel.map(AbTestingParamsMapper),
                    AbTestingRemoteConfig.getAbTestingParams(useUserData),
                    BiFunction { prefValue: AbTestingParams, apiValue: AbTestingParams ->
                        // A test the user already has a value for stays null, otherwise the remote value is taken
                        AbTestingParams(
                            ABTEST_ACHIEVEMENTS = if (prefValue.ABTEST_ACHIEVEMENTS != null) null
                                else apiValue.ABTEST_ACHIEVEMENTS,
                            ABTEST_CLAIM_FLOW = if (prefValue.ABTEST_CLAIM_FLOW != null) null
                                else apiValue.ABTEST_CLAIM_FLOW,
                            ABTEST_GIFT_BOX = if (prefValue.ABTEST_GIFT_BOX != null) null
                                else apiValue.ABTEST_GIFT_BOX,
                            ABTEST_INITIAL_BALANCE = if (prefValue.ABTEST_INITIAL_BALANCE != null) null
                                else apiValue.ABTEST_INITIAL_BALANCE,
                            ABTEST_LOSSES_IN_A_ROW_VIP = if (prefValue.ABTEST_LOSSES_IN_A_ROW_VIP != null) null
                                else apiValue.ABTEST_LOSSES_IN_A_ROW_VIP,
                            ABTEST_PROGRESS_LEVEL = if (prefValue.ABTEST_PROGRESS_LEVEL != null) null
                                else apiValue.ABTEST_PROGRESS_LEVEL,
                            ABTEST_SKILL_LEVEL = if (prefValue.ABTEST_SKILL_LEVEL != null) null
                                else apiValue.ABTEST_SKILL_LEVEL,
                            ABTEST_STORE = if (prefValue.ABTEST_STORE != null) null
                                else apiValue.ABTEST_STORE,
                            ABTEST_TICKETS = if (prefValue.ABTEST_TICKETS != null) null
                                else apiValue.ABTEST_TICKETS,
                            ABTEST_SKILL_TIER = if (prefValue.ABTEST_SKILL_TIER != null) null
                                else apiValue.ABTEST_SKILL_TIER,
                            ABTEST_COLLECTIONS_GGB_GROUP = if (prefValue.ABTEST_COLLECTIONS_GGB_GROUP != null) null
                                else apiValue.ABTEST_COLLECTIONS_GGB_GROUP,
                            ABTEST_ECONOMY = if (prefValue.ABTEST_ECONOMY != null) null
                                else apiValue.ABTEST_ECONOMY,
                            ABTEST_OPEN_SKILL_TIERS = if (prefValue.ABTEST_OPEN_SKILL_TIERS != null) null
                                else apiValue.ABTEST_OPEN_SKILL_TIERS,
                            ABTEST_WR = if (prefValue.ABTEST_WR != null) null
                                else apiValue.ABTEST_WR,
                            ABTEST_COLLECTIONS_SETTINGS = if (prefValue.ABTEST_COLLECTIONS_SETTINGS != null) null
                                else apiValue.ABTEST_COLLECTIONS_SETTINGS,
                        )
                    }
                )
            }

            else -> AbTestingRemoteConfig.getAbTestingParams(useUserData)
        }
    }

    /**
     * Maps a user model to its stored parameters, falling back to a default-constructed
     * AbTestingParams when the model has none, so the zip always receives a value.
     */
    object AbTestingParamsMapper : (UserApiModel) -> AbTestingParams {
        override fun invoke(p1: UserApiModel): AbTestingParams {
            return p1.ABtestingParams ?: AbTestingParams()
        }
    }

}
