package app.calls

import app.api.NorbevexApi
import app.avatar.SubscriptionTiers
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.reactive.subjects.StateHolder
import app.util.callSingle
import com.synorio.norbevex.model.api.bonus.BonusPriorityItem
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel
import com.synorio.norbevex.model.local.BonusCounterModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The bonus tab's data: the counts its badge shows (free rounds, the subscriber's gift, a rewarded
 * video) and the requests that refresh them from the game server.
 */
class RewardsInteractor(
    val norbevexApi: NorbevexApi,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore,
) {
    val api: NorbevexApi
        get() = norbevexApi

    /** The badge counts; observers get the current counts first. */
    val bonusCounter: StateHolder<BonusCounterModel> = StateHolder.of(BonusCounterModel())

    /** The bonus types in the order the server ranks them. */
    val pendingItems: MutableList<BonusPriorityItem> = mutableListOf()

    /** Whether the golden free round is open to the user (their A/B test group). */
    val abTestHelper = AbTestHelper()

    inner class AbTestHelper {
        fun isEnabled(): Boolean = SubscriptionTiers.isInAbTest(userModelPrefs)
    }

    private val counts: BonusCounterModel
        get() = bonusCounter.getValue() ?: BonusCounterModel()

    fun observerBonusCount(): Observable<BonusCounterModel> = bonusCounter.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    fun updateBonusCounter(model: BonusCounterModel?) {
        if (model != null) bonusCounter.onNext(model)
    }

    fun updateBonusCount(freeRounds: Int) = bonusCounter.onNext(counts.copy(freeRoundsCount = freeRounds))

    fun setFreeRoundsCount(freeRounds: Int) = updateBonusCount(freeRounds)

    fun updateGiftCount(gifts: Int) = bonusCounter.onNext(counts.copy(clubberGiftCount = gifts))

    /** The user's free-round bonuses (of one type, or all when null); the count is updated from them. */
    fun freeRounds(type: Int?): Single<Any> =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi -> api.getFreeRoundBonus(type) })
            .doOnSuccess { if (it is FreeRoundBonusApiModel) ApplyFreeRoundBonusLambda(this).invoke(it) }
            .doOnError { ResetOnErrorLambda(this).invoke(it) }

    fun fetchFreeRoundBonus(): Single<Any> = freeRounds(null)

    fun loadFreeRoundBonus(type: Int?): Single<Any> = freeRounds(type)

    fun loadBonuses(): Single<Any> = freeRounds(null)

    /** The counts after refreshing the free rounds. */
    fun performBonusCounterFetchWithLiveUpdateRequest(type: Int?): Single<BonusCounterModel> =
        freeRounds(type).map { counts }

    /** The subscriber's daily gift; the gift count is updated from it. */
    fun loadDailyBonus(): Single<Any> =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi -> api.getDailySubscriptionGift() })
            .doOnSuccess { if (it is com.synorio.norbevex.subscription.api.SubscriptionClubberGiftApiResponse) SubscriptionGiftHandler(this).invoke(it) }

    companion object {
        @JvmStatic
        fun updateBonusCount(interactor: RewardsInteractor, freeRounds: Int) = interactor.updateBonusCount(freeRounds)

        @JvmStatic
        fun updateGiftCount(interactor: RewardsInteractor, gifts: Int) = interactor.updateGiftCount(gifts)
    }
}
