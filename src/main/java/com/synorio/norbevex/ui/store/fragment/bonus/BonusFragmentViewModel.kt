package com.synorio.norbevex.ui.store.fragment.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.synorio.norbevex.model.api.bonus.BonusArrayApiModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.adapter.BradeRaStoreItemInfoModel
import com.synorio.norbevex.ui.store.fragment.adapter.toFreeRoundItem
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

import app.rx.ConsumerAdapter

import reactive.Requests

import app.calls.CalendarRepository
import app.calls.MachineRepository
import repository.ZipFunction
import repository.BonusesRequest
import repository.ErrorRecoveryRequest
import app.calls.StoreRepository
import app.calls.RewardsInteractor

import popups.PopupRepository

import trackingapi.EventTracker

import flows.stateFlowOf

import bridges.ConsumerBridge

import settings.PopupProvider
import app.callbacks3.SettingsProvider

import common.SoundManager

import app.gamestate.AbTestStatus

import requests.OnSubscribeRequest
import requests.OnEventRequest
import requests.FlatMappedRequest
import requests.CallableRequest
import requests.SuccessHookRequest
import requests.FallbackRequest
import requests.FinallyRequest

import events.EventCallback
import events.EventCallbackAdapter

import ui.uservideos.binding.ActionConsumer

import schedulers.AppSchedulers
import schedulers.AppSchedulers as MainThread

import subscriptions.CancelHandle

import rxutils.subscribeSuccess
import rxutil.subscribeQuietly
import rxutils.subscribeResult

import provider2.ValueSupplier

import actions.ViewModelAction

import state.UiStateModel

import dialogs.withCallback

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
    analyticsTracker: AnalyticsEventTracker?,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    val tracker: EventTracker? = analyticsTracker

    var subscriptionClubberGiftBanner: BonusItem.SubscriptionClubberGiftBannerModel? = null
    var goldenFreeRound: FreeRoundBonusDetailsApiModel? = null
    var countDownTimer: FreeRoundCountdownTimer? = null
    var isRefreshing = false

    var calendarBanner: BonusItem.CalendarBannerModel? = null
    var rewardedVideoBanner = BonusItem.RewardedVideoBannerModel()

    val stateFlow = stateFlowOf<UiStateModel?>(null)
    val bonusItems = MutableLiveData<List<BonusItem>>()
    val promotionItems = arrayListOf<BonusItem>()
    val freeRoundItems = arrayListOf<BonusItem>()

    val facebookPromotionCoins: String
        get() = (a1_2.U(bonusItems, FacebookConnectFilter) as? BonusItem.PromotionModel)?.coinsToAdd.toString()

    val isFreeRoundsEnabled: Boolean
        get() = gamePrefs.freeRoundsPreference().get()

    val welcomePromotionCoins: String
        get() = (a1_2.U(bonusItems, WelcomePromotionFilter) as? BonusItem.PromotionModel)?.coinsToAdd.toString()

    init {
        initialize()

        viewModelScope.launch { ObserveRewardedVideoStateJob(this@BonusFragmentViewModel).run() }
        viewModelScope.launch { rewardTrackingCoroutine(this@BonusFragmentViewModel) }

        val calendarUpdates = calendarRepository.calendarUpdates
            .workOn(AppSchedulers.eventScheduler)
            .notifyOn(MainThread.scheduler())
        a1_2.p(calendarUpdates.watch(ActionConsumer(3, CalendarStateHandler(this))), disposables)
    }

    /**
     * Any running countdown is cancelled first, so at most one timer ticks even when free rounds
     * come back empty; a new timer starts only if there is something to count down.
     */
    fun startCountdown(model: BonusFragmentViewModel) {
        model.countDownTimer?.cancel()
        if (model.freeRoundItems.isNotEmpty()) {
            // The timer ticks once per second: 1 second gives an interval of 1000 ms.
            val interval = TimeUnit.SECONDS.toMillis(1)
            model.countDownTimer = FreeRoundCountdownTimer(model, interval)
            model.countDownTimer?.start()
        }
    }

    /**
     * The list is cleared even when model1 is null, so a null response leaves no stale free-round
     * items. Items are added in the fixed order daily, golden, personal, promotional, and each
     * appears only if its field is non-null.
     */
    fun updateFreeRoundItems(model: BonusFragmentViewModel, model1: FreeRoundBonusApiModel?) {
        model.freeRoundItems.apply {
            clear()
            model1?.let {
                it.daily?.let { freeRound ->
                    val daily = freeRound.toFreeRoundItem(
                        model.isFreeRoundsEnabledPrefs(), model.isFreeRoundsEnabled, BonusItemType.DAILY_FREE_ROUND,
                        roundsLimitedBonus = model.infoLoader.settings().roundsLimitedBonus,
                        roundLimitedTitle = model.infoLoader.settings().roundLimitedTitle
                    )
                    add(daily)
                }

                it.golden?.let { freeRound ->
                    // Shown when the A/B test is active or the golden round is already paid
                    if (model.bradeRaAbTestHelper.isBradeRaTestActive() || freeRound.isPaid == true) {
                        val freeLocked = model.isFreeRoundsEnabledPrefs()
                        val isInMarketingSegment = model.isFreeRoundsEnabled
                        val bradeRaPurchaseFromType = freeRound.bradeRaPurchaseFromType
                        // With no low-price item id, or no matching store item, storeItemInfo
                        // stays null and the golden item is built without purchase info.
                        val storeItem = freeRound.storeItemIdLowPrice?.let { itemId ->
                            model.storeRepository.findStoreItem(itemId)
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
                        val golden = freeRound.toFreeRoundItem(
                            freeLocked,
                            isInMarketingSegment,
                            BonusItemType.GOLDEN_FREE_ROUND,
                            storeItemInfo
                        )
                        add(golden)
                        // goldenFreeRound is set only when the golden item is shown. It is not
                        // reset when the list is cleared, so it can keep an earlier round.
                        model.goldenFreeRound = freeRound
                    }
                }

                it.personal?.let { freeRound ->
                    val personal = freeRound.toFreeRoundItem(
                        model.isFreeRoundsEnabledPrefs(), model.isFreeRoundsEnabled,
                        BonusItemType.PERSONAL_FREE_ROUND
                    )
                    add(personal)
                }

                it.promotional?.let { freeRound ->
                    val promotional = freeRound.toFreeRoundItem(
                        model.isFreeRoundsEnabledPrefs(), model.isFreeRoundsEnabled,
                        BonusItemType.PROMOTIONAL_FREE_ROUND
                    )
                    add(promotional)
                }
            }
        }
    }

    fun updateRewardedVideoBanner(
        model: BonusFragmentViewModel,
        nextVideoTimestamp: Long? = model.rewardedVideoBanner.nextVideoAvailableFrom,
        isVideoAvailable: Boolean? = model.rewardedVideoBanner.isVideoAvailable,
        imageUrl: String? = model.rewardedVideoBanner.rewardedVideoBannerImage
    ) {
        // A null or empty image URL falls back to the default banner image. Arguments left out
        // keep the banner's current values, so a caller can change one field alone.
        model.rewardedVideoBanner = BonusItem.RewardedVideoBannerModel(
            rewardedVideoBannerImage = if (imageUrl.isNullOrEmpty()) {
                BonusItem.RewardedVideoBannerModel.defaultRewardedVideoBanner
            } else {
                imageUrl
            },
            isVideoAvailable = isVideoAvailable,
            nextVideoAvailableFrom = nextVideoTimestamp
        )
        // Every banner change rebuilds the full list, so the banner shows or hides at once.
        model.rebuildItems()
    }

    /**
     * The progress indicator is shown on subscribe and hidden on success or on error, so a failed
     * request does not leave it on screen.
     */
    fun refreshRewardedVideoStatus(withProgress: Boolean) {
        val statusRequest = bonusRepository.rewardedVideoStatus()
        val onSubscribe = OnSubscribeRequest(statusRequest, ConsumerAdapter(22) { _: CancelHandle ->
            if (withProgress) {
                showProgress()
            }
        })
        val onEvent = OnEventRequest(onSubscribe, EventCallback(12) { _: RewardedVideoStatusResponseModel?, _: Throwable? ->
            if (withProgress) {
                hideProgress()
            }
        })
        val flatMapped = FlatMappedRequest(onEvent, FlatMapAdapter(24) { responseModel: RewardedVideoStatusResponseModel ->
            CallableRequest(com.airbnb.lottie.g_2(1, this, responseModel)).runOn(AppSchedulers.networkScheduler)
        })
        a1_2.p(flatMapped.subscribeSuccess { responseModel: RewardedVideoStatusResponseModel ->
            val result = responseModel.result
            val nextVideoAvailableIn = result?.nextVideoAvailableIn
            val bannerUrl = responseModel.result?.bonusTabBannerUrl
            // isVideoAvailable is not passed here, so the previous availability flag is kept.
            updateRewardedVideoBanner(this, nextVideoTimestamp = nextVideoAvailableIn, imageUrl = bannerUrl)
        }, disposables)
    }

    /**
     * Only the two named events are tracked. A free-round click with a null type is dropped. The
     * upgrade click is always reported as the daily type.
     */
    fun trackPlayClick(type: FreeRoundType?, eventName: String?) {
        val isFreeRoundClick = eventName == "user_click_play_free_round"
        if (isFreeRoundClick) {
            if (type != null) {
                eventHandler.trackEvent(0, eventName, type.displayName)
            }
        } else if (eventName == "user_click_play_upgrade") {
            eventHandler.trackEvent(0, eventName, FreeRoundType.DAILY.displayName)
        }
    }

    /**
     * Bonuses and free rounds are fetched together, and the lists are filled only when both
     * succeed. Progress is hidden on either outcome, but items are rebuilt and the countdown
     * restarted only on success.
     */
    fun loadBonuses() {
        val bonusesRequest = a1_2.B(
            bonusRepository.api,
            bonusRepository.dispatcher,
            bonusRepository.userModelPrefs,
            BonusesRequest
        )
            .runOn(AppSchedulers.networkScheduler)
            .deliverOn(MainThread.scheduler())
        val freeRoundsRequest = fetchFreeRounds()
        val zipped = Requests.combine(
            bonusesRequest,
            freeRoundsRequest,
            ZipFunction(2) { promotions: BonusArrayApiModel, freeRounds: FreeRoundBonusApiModel ->
                promotionItems.run {
                    // Clearing before adding means a reload replaces the promotions instead of
                    // doubling them.
                    clear()
                    addAll(promotions.items.map { BonusItem.PromotionModel(it) })
                }
                updateFreeRoundItems(this, freeRounds)
            }
        )
        val onSubscribe = OnSubscribeRequest(zipped, ConsumerBridge(4) { _: CancelHandle -> showProgress() })
        val onEvent = OnEventRequest(onSubscribe, EventCallbackAdapter(15) { _: Unit?, _: Throwable? -> hideProgress() })
        val onSuccess = SuccessHookRequest(onEvent, ActionConsumer(2) { _: Unit ->
            rebuildItems()
            startCountdown(this)
        })
        a1_2.p(onSuccess.subscribeSuccess { _: Unit -> }, disposables)
    }

    /**
     * The free-rounds request falls back to a supplied value, so an error feeds that value on
     * instead of failing the combined bonus load.
     */
    fun fetchFreeRounds() = OnEventRequest(
        OnSubscribeRequest(
            FallbackRequest(bonusRepository.freeRounds(null), ValueSupplier(7), null),
            ConsumerBridge(2, BonusEnabledLambda(this))
        ),
        EventCallbackAdapter(13, FreeRoundBonusErrorLambda(this))
    )

    fun showAchievementBonusPopup(coinsToAdd: String) {
        val popupModel = PopupRepository.getPopup("Achievement_bonus")
        val localizedMessage = popupModel.localizedMessage

        // The popup's localized text is used as a format string with the coin count as its single
        // argument, and the filled text is stored back on the popup model.
        val message = String.format(popupModel.localizedMessage.localized(), coinsToAdd)
        localizedMessage.setLocalized(message)

        // Closing the popup, whatever the button index, reloads bonuses so the new balance of
        // items shows.
        val pair = popupModel.withCallback { _: Int ->
            loadBonuses()
        }
        popupQueue.emitEvent(ConsumableValue(pair))
        setLiveDataValue(stateFlow, UiStateModel.AchievementBonusShown)
    }

    /**
     * The list is built from free rounds, promotions, one level-up item, and optional calendar and
     * subscription banners. The rewarded-video banner is added only once a next-video time is
     * known.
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

        // Priorities map each item type to its configured priority. If a type repeats in sort, the
        // later entry wins.
        val priorities = bonusRepository
            .sort
            .withIndex()
            .associate { it.value.type to it.value.priority }

        a1_2.d1(bonusItems, allItems.sortedWith(BonusItemComparator<BonusItem>(LinkedHashMap(priorities))))
    }

    fun loadRewardedVideo() {
        val request = calendarRepository.load(true)
        val onSubscribe = OnSubscribeRequest(request, ActionConsumer(1) { _: CancelHandle -> showProgress() })
        a1_2.p(FinallyRequest(onSubscribe, ViewModelAction(this, 3)).subscribeQuietly(), disposables)
    }

    fun refreshFreeRounds() {
        // No request is started while a refresh is already marked as running.
        if (isRefreshing) return

        a1_2.p(fetchFreeRounds().subscribeSuccess { freeRounds: FreeRoundBonusApiModel ->
            updateFreeRoundItems(this, freeRounds)
            rebuildItems()
            startCountdown(this)
        }, disposables)
    }

    /**
     * Regaining the connection reloads everything; losing it goes to the base handling.
     */
    override fun onConnectionRestored(isConnected: Boolean) {
        if (isConnected)
            loadBonuses()
        else
            onConnectionLost()
    }

    override fun handleApiError(apiError: ApiError, onComplete: (Int) -> Unit) {
        // 42 shows the free rounds error popup, 43 reloads through the recovery request
        when (apiError.type.ordinal) {
            42 -> {
                val pair = PopupRepository.getPopup("Bonus_tab_free_rounds_error")
                    .withCallback(FreeRoundsUpdater(this))
                popupQueue.emitEvent(ConsumableValue(pair))
            }

            43 -> {
                // This subscription is not added to disposables, so it is not cancelled when the
                // view model is cleared.
                a1_2.B(
                    bonusRepository.api,
                    bonusRepository.dispatcher,
                    bonusRepository.userModelPrefs,
                    ErrorRecoveryRequest
                )
                    .runOn(AppSchedulers.networkScheduler)
                    .deliverOn(MainThread.scheduler())
                    .subscribeResult(
                        DailyBonusPopupHandler(this),
                        BonusApiErrorFunction(this)
                    )
            }

            else -> super.handleApiError(apiError, onComplete)
        }
    }
}
