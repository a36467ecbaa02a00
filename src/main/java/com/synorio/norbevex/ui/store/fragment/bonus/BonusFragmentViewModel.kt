/*
 * Builds the bonus tab's card list by loading promotions and free rounds together, turning them
 * into BonusItem models, and adding the calendar, subscription-gift and rewarded-video banners.
 * The sorted result is published to bonusItems. Promotions and free-round cards sit in two mutable
 * lists that are refilled wholesale. After any refill or banner change, rebuildItems must run to
 * republish. Init starts network observation plus coroutines that feed rewarded-video and calendar
 * state back into this view model. Each Rx subscription is added to disposables, and the
 * free-round countdown timer is restarted after every free-round load.
 */
package com.synorio.norbevex.ui.store.fragment.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.synorio.norbevex.model.api.bonus.BonusArrayApiModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import com.synorio.norbevex.model.api.promotions.GetFreeRoundCompensationResponse
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.adapter.BradeRaStoreItemInfoModel
import com.synorio.norbevex.ui.store.fragment.adapter.FreeRoundStateFactory
import com.google.android.play.core.assetpacks.a1_2

import bonus2.ObserveRewardedVideoStateJob
import bonus2.BonusEnabledLambda
import bonus2.FreeRoundBonusErrorLambda
import bonus2.FreeRoundCountdownTimer
import bonus2.FreeRoundsUpdater
import bonus2.rewardTrackingCoroutine
import kotlinx.coroutines.launch
import bonus2.CalendarStateHandler
import bonus2.DailyBonusPopupHandler
import bonus2.BonusApiErrorFunction
import bonus2.BonusItemComparator

import app.analytics2.AnalyticsEvents
import app.prefs.ProgressPrefs
import app.prefs.SessionStore
import app.prefs.PrefsRegistry
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.prefs.SyncState

import functions.FlatMapAdapter
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.emitEvent

import java.util.concurrent.TimeUnit

import app.api.NorbevexApi
import app.machine.navigation.BonusNavigation
import app.util.callSingle
import common.util.SystemInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import sdk.RewardedVideoRepository
import viewmodel.setLiveDataValue

import app.calls.CalendarRepository
import app.calls.MachineRepository
import app.calls.StoreRepository
import app.calls.RewardsInteractor

import app.firebase2.PopupProvider as PopupRepository

import trackingapi.EventTracker

import flows.stateFlowOf

import settings.PopupProvider
import app.callbacks3.SettingsProvider

import common.SoundManager

import app.gamestate.AbTestStatus

import rxutils.subscribeSuccess
import rxutils.subscribeResult

import popup.PairFactory

import common.util.ConsumableValue

import api.error.ApiError

import analytics2.AnalyticsEventTracker

class BonusFragmentViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val userLevelPrefs: PrefsRegistry,
    val gamePrefs: ProgressPrefs,
    val eventHandler: AnalyticsEvents,
    val storeRepository: StoreRepository,
    val calendarRepository: CalendarRepository,
    val machineRepository: MachineRepository,
    val bradeRaAbTestHelper: AbTestStatus,
    val bonusRepository: RewardsInteractor,
    val infoLoader: SettingsProvider,
    val analyticsTracker: AnalyticsEventTracker?,
    val rewardedVideoRepository: RewardedVideoRepository,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /**
     * The same tracker object, exposed under the EventTracker type; it is null when no tracker was
     * passed in.
     */
    val tracker: EventTracker? = analyticsTracker

    /**
     * Optional banners: rebuildItems appends each one only when it is non-null, so setting one to
     * null and rebuilding removes its card.
     */
    var subscriptionClubberGiftBanner: BonusItem.SubscriptionClubberGiftBannerModel? = null
    /**
     * Assigned only when a golden card is actually added, so a later load without one leaves the
     * previous value in place.
     */
    var goldenFreeRound: FreeRoundBonusDetailsApiModel? = null
    /**
     * Kept so startCountdown can cancel the running timer before creating a new one.
     */
    var countDownTimer: FreeRoundCountdownTimer? = null
    /**
     * refreshFreeRounds returns without doing anything while this is true.
     */
    var isRefreshing = false

    var calendarBanner: BonusItem.CalendarBannerModel? = null
    /**
     * Starts as a default model; rebuildItems shows it only once nextVideoAvailableFrom is
     * non-null.
     */
    var rewardedVideoBanner = BonusItem.RewardedVideoBannerModel()

    /**
     * Navigation events for the fragment; showAchievementBonusPopup pushes DismissEvent here.
     */
    val stateFlow = stateFlowOf<BonusNavigation?>(null)
    val bonusItems = MutableLiveData<List<BonusItem>>()
    /**
     * Raw halves of the list that rebuildItems merges; they are cleared and refilled wholesale
     * rather than patched.
     */
    val promotionItems = arrayListOf<BonusItem>()
    val freeRoundItems = arrayListOf<BonusItem>()

    /**
     * Searches the published list, not promotionItems; when there is no list or no matching card,
     * toString on null yields the text "null".
     */
    val facebookPromotionCoins: String
        get() = (bonusItems.value?.firstOrNull(FacebookConnectFilter::invoke) as? BonusItem.PromotionModel)?.coinsToAdd.toString()

    /**
     * The getter calls get() on every access, so the value is never cached here.
     */
    val isFreeRoundsEnabled: Boolean
        get() = gamePrefs.rewardConfig.get()

    /**
     * Same lookup as facebookPromotionCoins, with GoogleConnectBonusFilter passed directly as the
     * predicate.
     */
    val welcomePromotionCoins: String
        get() = (bonusItems.value?.firstOrNull(GoogleConnectBonusFilter) as? BonusItem.PromotionModel)?.coinsToAdd.toString()

    init {
        startObservingNetworkConnection()

        viewModelScope.launch { ObserveRewardedVideoStateJob(this@BonusFragmentViewModel).run() }
        viewModelScope.launch { rewardTrackingCoroutine(this@BonusFragmentViewModel) }

        // Every calendar state emission goes to CalendarStateHandler; collection stops only when
        // viewModelScope is cancelled as the view model is cleared.
        viewModelScope.launch { calendarRepository.calendarState.collect { CalendarStateHandler(this@BonusFragmentViewModel)(it) } }
    }

    /** The free-round cards are drawn for a subscriber (VIP) or not. */
    fun isFreeRoundsEnabledPrefs(): Boolean = isUserVerified()

    /** Rewarded-video availability changes show or hide the banner's video state. */
    fun handleRewardedVideoAvailability(isAvailable: Boolean) {
        // Default parameters keep the banner's current timestamp and image; only availability
        // changes.
        updateRewardedVideoBanner(this, isVideoAvailable = isAvailable)
    }

    /**
     * Cancels first so that at most one timer ticks. A new timer is made only when free-round
     * cards exist, ticking every 1000 ms. With an empty list, the field keeps the cancelled timer.
     */
    fun startCountdown(model: BonusFragmentViewModel) {
        model.countDownTimer?.cancel()
        if (model.freeRoundItems.isNotEmpty()) {
            val interval = TimeUnit.SECONDS.toMillis(1)
            model.countDownTimer = FreeRoundCountdownTimer(model, interval)
            model.countDownTimer?.start()
        }
    }

    /**
     * Rebuilds freeRoundItems in the fixed order daily, golden, personal, promotional, skipping
     * null slots; a null response leaves the list empty. It does not publish, so callers must
     * follow it with rebuildItems.
     */
    fun updateFreeRoundItems(model: BonusFragmentViewModel, model1: FreeRoundBonusApiModel?) {
        model.freeRoundItems.apply {
            clear()
            model1?.let {
                it.daily?.let { freeRound ->
                    val daily = FreeRoundStateFactory.createFreeRoundModel(
                        freeRound, model.isFreeRoundsEnabledPrefs(), model.isFreeRoundsEnabled, BonusItemType.DAILY_FREE_ROUND
                    )
                    add(daily)
                }

                it.golden?.let { freeRound ->
                    // Shown when the A/B test is active or the golden round is already paid
                    if (model.bradeRaAbTestHelper.isEnabled || freeRound.isPaid == true) {
                        val freeLocked = model.isFreeRoundsEnabledPrefs()
                        val isInMarketingSegment = model.isFreeRoundsEnabled
                        val bradeRaPurchaseFromType = freeRound.bradeRaPurchaseFromType
                        // The store lookup runs only when a low-price item id is present; a
                        // missing id or an unknown item gives null price info.
                        val storeItem = freeRound.storeItemIdLowPrice?.let { itemId ->
                            model.storeRepository.findStoreItemById(itemId)
                        }
                        val storeItemInfo = if (storeItem != null) {
                            BradeRaStoreItemInfoModel(
                                storeItem.id,
                                storeItem.formattedPrice,
                                storeItem.currency,
                                bradeRaPurchaseFromType
                            )
                        } else {
                            null
                        }
                        val golden = FreeRoundStateFactory.createFreeRoundModel(
                            freeRound,
                            freeLocked,
                            isInMarketingSegment,
                            BonusItemType.GOLDEN_FREE_ROUND,
                            storeItemInfo
                        )
                        add(golden)
                        model.goldenFreeRound = freeRound
                    }
                }

                it.personal?.let { freeRound ->
                    val personal = FreeRoundStateFactory.createFreeRoundModel(
                        freeRound, model.isFreeRoundsEnabledPrefs(), model.isFreeRoundsEnabled,
                        BonusItemType.PERSONAL_FREE_ROUND
                    )
                    add(personal)
                }

                it.promotional?.let { freeRound ->
                    val promotional = FreeRoundStateFactory.createFreeRoundModel(
                        freeRound, model.isFreeRoundsEnabledPrefs(), model.isFreeRoundsEnabled,
                        BonusItemType.PROMOTIONAL_FREE_ROUND
                    )
                    add(promotional)
                }
            }
        }
    }

    /**
     * Defaults read the current banner, so callers override only what they pass. For example,
     * refreshRewardedVideoStatus passes the timestamp and image but keeps isVideoAvailable. A null
     * or empty image falls back to the default banner. The model is replaced, not mutated, and the
     * list is republished.
     */
    fun updateRewardedVideoBanner(
        model: BonusFragmentViewModel,
        nextVideoTimestamp: Long? = model.rewardedVideoBanner.nextVideoAvailableFrom,
        isVideoAvailable: Boolean? = model.rewardedVideoBanner.isVideoAvailable,
        imageUrl: String? = model.rewardedVideoBanner.rewardedVideoBannerImage
    ) {
        model.rewardedVideoBanner = BonusItem.RewardedVideoBannerModel(
            rewardedVideoBannerImage = if (imageUrl.isNullOrEmpty()) {
                BonusItem.RewardedVideoBannerModel.defaultRewardedVideoBanner
            } else {
                imageUrl
            },
            isVideoAvailable = isVideoAvailable,
            nextVideoAvailableFrom = nextVideoTimestamp
        )
        model.rebuildItems()
    }

    /**
     * With withProgress, the no-connection state is shown on subscribe and hidden on success or
     * error, because doOnEvent fires for both; only success updates the banner.
     */
    fun refreshRewardedVideoStatus(withProgress: Boolean) {
        val statusRequest = rewardedVideoRepository.getRewardedVideoStatusFlow()
            .doOnSubscribe {
                if (withProgress) {
                    showNoConnection()
                }
            }
            .doOnEvent { _, _ ->
                if (withProgress) {
                    hideNoConnection()
                }
            }
        a1_2.addDisposable(statusRequest.subscribeSuccess { responseModel: RewardedVideoStatusResponseModel ->
            val result = responseModel.result
            // A null result gives a null timestamp, which keeps the banner out of the list in
            // rebuildItems.
            val nextVideoAvailableIn = result?.nextVideoAvailableIn
            val bannerUrl = responseModel.result?.bonusTabBannerUrl
            updateRewardedVideoBanner(this, nextVideoTimestamp = nextVideoAvailableIn, imageUrl = bannerUrl)
        }, disposables)
    }

    /**
     * Only two event names are logged. A free-round click needs a non-null type, while an upgrade
     * click is always logged with the DAILY type. Any other name is ignored.
     */
    fun trackPlayClick(type: FreeRoundType?, eventName: String?) {
        val isFreeRoundClick = eventName == "user_click_play_free_round"
        if (isFreeRoundClick) {
            if (type != null) {
                eventHandler.logAchievement(0, eventName, type.displayName)
            }
        } else if (eventName == "user_click_play_upgrade") {
            eventHandler.logAchievement(0, eventName, FreeRoundType.DAILY.displayName)
        }
    }

    /**
     * Sends the device id and the default locale's language code, runs on the io scheduler and
     * delivers on the main thread.
     */
    fun loadBonuses() {
        @Suppress("UNCHECKED_CAST")
        val bonusesRequest = (callSingle(
            bonusRepository.api,
            bonusRepository.networkPrefs,
            bonusRepository.userModelPrefs,
            { api: NorbevexApi -> api.getBonusStatus(SystemInfo.getDeviceId(), java.util.Locale.getDefault().language) }
        ) as Single<BonusArrayApiModel>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val freeRoundsRequest = fetchFreeRounds()
        // zip calls the combiner only after both requests succeed. Because fetchFreeRounds turns
        // its errors into an empty model, only a failed bonus status request fails the whole zip
        // and leaves both lists untouched.
        val zipped = Single.zip(
            bonusesRequest,
            freeRoundsRequest,
            BiFunction { promotions: BonusArrayApiModel, freeRounds: FreeRoundBonusApiModel ->
                promotionItems.run {
                    clear()
                    addAll(promotions.items.map { BonusItem.PromotionModel(it) })
                }
                updateFreeRoundItems(this, freeRounds)
            }
        )
        val onSuccess = zipped
            .doOnSubscribe { showNoConnection() }
            .doOnEvent { _, _ -> hideNoConnection() }
            .doOnSuccess {
                // Runs after both lists are refilled, so the published list and the timer see the
                // new free rounds and promotions together.
                rebuildItems()
                startCountdown(this)
            }
        a1_2.addDisposable(onSuccess.subscribeSuccess { _: Unit -> }, disposables)
    }

    /**
     * An error becomes a model with all four slots null, so downstream sees success and
     * updateFreeRoundItems makes no cards. Because the substitution comes before doOnEvent,
     * FreeRoundBonusErrorLambda receives that empty model and a null error.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchFreeRounds(): Single<FreeRoundBonusApiModel> =
        (bonusRepository.freeRounds(null) as Single<FreeRoundBonusApiModel>)
            .onErrorReturnItem(FreeRoundBonusApiModel(null, null, null, null))
            .doOnSubscribe { BonusEnabledLambda(this)(null) }
            .doOnEvent { freeRounds, error -> FreeRoundBonusErrorLambda(this)(freeRounds, error) }

    fun showAchievementBonusPopup(coinsToAdd: String) {
        val popupModel = PopupRepository.getPopup("Achievement_bonus")
        val localizedMessage = popupModel.localizedMessage

        // The coin string fills the template's format specifier; for example, a template with one
        // %s and coinsToAdd "500" puts 500 in its place.
        val message = String.format(popupModel.localizedMessage.localized(), coinsToAdd)
        localizedMessage.setLocalized(message)

        // The popup's button callback reloads the whole bonus list.
        val pair = PairFactory.create(popupModel) { _: Int ->
            loadBonuses()
        }
        popupQueue.emitEvent(ConsumableValue(pair))
        updateValue(stateFlow, BonusNavigation.DismissEvent)
    }

    /**
     * Before sorting, the order is free rounds, promotions, the level-up card (always present),
     * then whichever banners exist.
     */
    fun rebuildItems() {
        val allItems = arrayListOf<BonusItem>()
            .apply {
                addAll(freeRoundItems)
                addAll(promotionItems)
                add(BonusItem.PromotionModel(type = BonusItemType.BONUS_LEVEL_UP))

                calendarBanner?.let { add(it) }
                subscriptionClubberGiftBanner?.let { add(it) }
                if (rewardedVideoBanner.nextVideoAvailableFrom != null) {
                    add(rewardedVideoBanner)
                }
            }

        // Maps each pending item type to its priority; with duplicate types, the later priority
        // wins. For example, A→2, B→1, A→5 gives A→5 and B→1, with A still first in the
        // LinkedHashMap.
        val priorities = bonusRepository
            .pendingItems
            .withIndex()
            .associate { it.value.type to it.value.priority }

        setLiveDataValue(bonusItems, allItems.sortedWith(BonusItemComparator<BonusItem>(LinkedHashMap(priorities))))
    }

    /**
     * Loads the calendar with the flag true, showing the no-connection state meanwhile. doFinally
     * hides it on success, error or disposal. Both callbacks are empty, so results and errors are
     * ignored here.
     */
    fun loadRewardedVideo() {
        val request = calendarRepository.loadCalendar(true)
            .doOnSubscribe { showNoConnection() }
            .doFinally { hideNoConnection() }
        a1_2.addDisposable(request.subscribe({ }, { }), disposables)
    }

    /**
     * Refreshes only the free rounds; promotions keep their last loaded values, then the list is
     * republished and the countdown restarted.
     */
    fun refreshFreeRounds() {
        if (isRefreshing) return

        a1_2.addDisposable(fetchFreeRounds().subscribeSuccess { freeRounds: FreeRoundBonusApiModel ->
            updateFreeRoundItems(this, freeRounds)
            rebuildItems()
            startCountdown(this)
        }, disposables)
    }

    /**
     * A restored connection triggers a full reload of both promotions and free rounds.
     */
    override fun onConnectionRestored(isConnected: Boolean) {
        if (isConnected)
            loadBonuses()
        else
            showNoConnection()
    }

    /**
     * Matches on the ordinal of the error code, so it depends on the enum's declaration order.
     * onComplete is passed on only in the fallback branch.
     */
    override fun handleApiError(apiError: ApiError, onComplete: (Int) -> Unit) {
        // 42 shows the free rounds error popup, 43 reloads through the recovery request
        when (apiError.code.ordinal) {
            42 -> {
                // FreeRoundsUpdater is given as the popup's button callback.
                val pair = PairFactory.create(PopupRepository.getPopup("Bonus_tab_free_rounds_error"), FreeRoundsUpdater(this))
                popupQueue.emitEvent(ConsumableValue(pair))
            }

            43 -> {
                // This subscription is added to disposables, so it is cancelled when the
                // view model is cleared.
                @Suppress("UNCHECKED_CAST")
                a1_2.addDisposable((callSingle(
                    bonusRepository.api,
                    bonusRepository.networkPrefs,
                    bonusRepository.userModelPrefs,
                    { api: NorbevexApi -> api.getFreeRoundCompensation() }
                ) as Single<GetFreeRoundCompensationResponse>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeResult(
                        DailyBonusPopupHandler(this),
                        { error -> if (error is ApiError) BonusApiErrorFunction(this)(error) }
                    ), disposables)
            }

            else -> super.handleApiError(apiError, onComplete)
        }
    }
}
