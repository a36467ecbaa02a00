/*
 * Drives the offer dialog through three paths that share the repository and the `disposables`
 * collection. fetchJalmeMex loads the offer and moves `state` from loading to loaded or error
 * through the small setter classes. claimReward sends a claim for the current item, turning
 * isLoading on and off around the request and setting rewardGranted when it succeeds. grantReward
 * stores the rewards of a purchase and loads the offer again when the queue unlocks. On creation
 * it also subscribes to the rewarded video status and launches a coroutine that observes the ad
 * reward status.
 */
package com.synorio.norbevex.util.dialogs.jalmemex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import analytics2.AnalyticsEventTracker

import app.analytics2.AnalyticsEvents
import app.calls.StoreRepository
import app.callbacks3.PopupProvider
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.setLiveDataValue
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.promotions.JalmeMexIdAction
import app.promotions.JalmeMexState as RollingOfferRepository
import app.promotions.JalmeMexUpdater
import api.PromotionsApi
import app.util.callSingle
import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.ui.lobby.model.JalmeMexRewardStateManagingModel
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward
import kotlinx.coroutines.flow.map
import androidx.lifecycle.asLiveData
import app.jalmemex.ObserveAdRewardStatusCoroutine
import app.jalmemex.RewardedVideoErrorHandler as ResetFlagsHandler
import app.jalmemex.RewardedVideoStatusHandler as RewardFlowHandler
import app.jalmemex.IgnoreResultHandler as RewardStatusMapper
import app.rx.util.subscribeObservable
import app.rx.util.subscribeSingleWithError

import common.SoundManager

import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexVideoRewardState
import com.google.android.play.core.assetpacks.a1_2

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import sdk.RewardedVideoRepository

/**
 * The first six constructor arguments go straight to BaseViewModel. The repository supplies the
 * API, the prefs and the current item for every request, and storeRepository supplies the country
 * code used when loading.
 */
class JalmeMexViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val jalmeMexRepository: RollingOfferRepository,
    val storeRepository: StoreRepository,
    internal val rewardedVideoInteractor: RewardedVideoRepository,
    internal val eventHandler: AnalyticsEvents,
    val analyticsTracker: AnalyticsEventTracker?
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /**
     * Holds the loading, loaded or error state; in this code it is written only by
     * LoadingStateSetter, LoadedStateMapper and ErrorStateSetter during fetchJalmeMex.
     */
    val state = MutableLiveData<JalmeMexState>()
    /**
     * Set to true when a claim request succeeds; nothing here sets it back to false.
     */
    val rewardGranted = MutableLiveData<Boolean>()
    /**
     * Starts with no reward received and no item id, and rewardClaimed is derived from it.
     */
    val videoRewardState = MutableStateFlow(JalmeMexVideoRewardState())

    /**
     * Keeps the coroutine launched in init; viewModelScope cancels it when the view model is
     * cleared.
     */
    internal var initJob: Job? = null

    /** True while a claim request runs. */
    val isLoading = MutableLiveData<Boolean>()

    /** The rewards of the last purchase handed in through [grantReward]. */
    val rewards = MutableStateFlow<List<JalmeMexReward>>(emptyList())

    /** True once the rewarded video of the offer has paid out. */
    val rewardClaimed = videoRewardState.map { it.isRewardReceived }.asLiveData()

    /**
     * Called when the claim request is subscribed; hideLoader is called when the request ends,
     * whichever way it ends.
     */
    fun showLoader() = isLoading.setLiveDataValue(true)

    fun hideLoader() = isLoading.setLiveDataValue(false)

    var isRefreshing: Boolean = false

    var currentOfferId: String? = null

    init {
        startObservingNetworkConnection()

        // Subscribes to the rewarded video status. On error, ResetFlagsHandler runs and the empty
        // error callback then drops the error. On success, RewardFlowHandler runs before
        // RewardStatusMapper receives the value.
        a1_2.addDisposable(
            rewardedVideoInteractor
                .getRewardedVideoStatusFlow()
                .doOnError(ResetFlagsHandler(this))
                .doOnSuccess(RewardFlowHandler(this))
                .subscribe(RewardStatusMapper) { },
            disposables
        )

        // Runs the ad reward status observer in viewModelScope, so it lasts only as long as this
        // view model.
        initJob = viewModelScope.launch {
            ObserveAdRewardStatusCoroutine(this@JalmeMexViewModel)()
        }
    }

    /**
     * Claims only the repository's current item. For example, if the current item is "a" and the
     * claim is for "b", the method returns at once: no request is sent and offerChanged is left
     * alone. A null current item also returns at once.
     */
    fun claimReward(jalmeMexId: String) {
        // Flag the current item only when it is the one being claimed
        jalmeMexRepository.currentItem?.let {
            if (it.id == jalmeMexId) {
                // The offer is marked as changed before the request is sent, so the flag stays set
                // even if the claim then fails.
                jalmeMexRepository.offerChanged = true
                jalmeMexRepository.currentItem
            } else null
        } ?: return

        // doOnEvent fires on both success and error, so the loader hides after either outcome.
        // Failures go to processException and leave rewardGranted untouched.
        a1_2.addDisposable(
            callSingle(
                jalmeMexRepository.promotionsApi,
                jalmeMexRepository.networkPrefs,
                jalmeMexRepository.userModelPrefs,
                JalmeMexIdAction(jalmeMexId)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader() }
                .doOnEvent { _, _ -> hideLoader() }
                .subscribeSingleWithError({
                    rewardGranted.setLiveDataValue(true)
                }, ::processException),
            disposables
        )
    }

    /**
     * Loads the offer, showing up to three items: the state goes to loading, then to loaded, or to
     * error when the request fails.
     */
    fun fetchJalmeMex() {
        // Requests three items for the store country and payment mode, then JalmeMexUpdater turns
        // the response into the pair LoadedStateMapper takes. The response must be a
        // JalmeMexApiModel; otherwise the cast fails and the error path sets ErrorState.
        a1_2.addDisposable(
            callSingle(
                jalmeMexRepository.promotionsApi,
                jalmeMexRepository.networkPrefs,
                jalmeMexRepository.userModelPrefs,
                { api: PromotionsApi -> api.fetchJalmeMex(storeRepository.getCountryCode(), StoreRepository.resolvePaymentMode(), 3) }
            )
                .map { JalmeMexUpdater(jalmeMexRepository)(it as JalmeMexApiModel) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoadingStateSetter(this))
                .subscribe({ LoadedStateMapper(this)(it) }, ErrorStateSetter(this)),
            disposables
        )
    }

    /**
     * Takes the rewards of a purchase made from the offer; when the purchase unlocks the queue,
     * the offer is loaded again so the next item shows.
     */
    fun grantReward(rewardStatus: JalmeMexRewardStateManagingModel?) {
        // A null model is ignored, leaving rewards and the offer as they are.
        rewardStatus ?: return
        // Replaces the previous list rather than adding to it.
        rewards.value = rewardStatus.rewards
        if (rewardStatus.shouldUnlockQueue) {
            // The flag is set before the reload starts, so the repository already carries it
            // during the new request.
            jalmeMexRepository.offerChanged = true
            fetchJalmeMex()
        }
    }
}
