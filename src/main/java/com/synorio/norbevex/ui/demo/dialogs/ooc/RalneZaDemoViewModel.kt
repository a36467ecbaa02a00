/*
 * Holds the state behind the coin-offer dialog: the purchasable item it shows, a pending animation
 * job and an event flow. It subscribes to the rewarded-video status in init and logs close
 * actions. The subscription starts as soon as the view model is constructed. Errors are routed to
 * DismissErrorHandler and statuses to RewardedStatusHandler, and the subscription is added to the
 * base class's disposables. When the view model is cleared, onCleared also cancels any pending
 * job.
 */
package com.synorio.norbevex.ui.demo.dialogs.ooc

import sdk.RewardedVideoRepository
import app.analytics2.AnalyticsEvents
import app.analytics2.LevelAnalytics
import app.analytics2.SpinAnalytics
import coroutines.AnimationJob
import app.dialogs.ralneza.DismissErrorHandler
import app.dialogs.ralneza.IgnoreResultAction
import app.dialogs.ralneza.RewardedStatusHandler
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.garteria.ImageLoader
import common.SoundManager
import analytics2.AnalyticsEventTracker
import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import com.google.android.play.core.assetpacks.a1_2

/**
 * Six of the dependencies go straight to BaseViewModel; the rest are stored in the fields below by
 * init.
 */
class RalneZaDemoViewModel(
        eventHandler: AnalyticsEvents,
        loginPrefs: SessionStore,
        networkPrefs: PrefsProvider,
        userModelPrefs: UserStore,
        volumePrefs: SyncState,
        stringsAndPopupsInteractor: PopupProvider,
        rewardedVideoInteractor: RewardedVideoRepository,
        resourceProvider: AnalyticsEventTracker?,
        soundManager: SoundManager,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    val rewardedVideoInteractor: RewardedVideoRepository
    val eventHandler: AnalyticsEvents
    val resourceProvider: AnalyticsEventTracker?
    var purchasableItem: CustomPurchasableElementModel? = null
    /**
     * Cancelled in onCleared, so an animation job left running does not outlive the view model.
     */
    var pendingJob: AnimationJob? = null
    var videoRequested = false
    val eventFlow = ImageLoader.create(1, null, 6)

    /**
     * Logs only when both the item and the action are non-null; coins and price are sent as
     * strings, so a reward of 500 coins at price 4.99 is logged as "500" and "4.99" with its
     * currency and SpinAnalytics.OOC_DEMO.
     */
    fun reportCloseAction(action: LevelAnalytics?) {
        purchasableItem?.let {
            if (action != null) {
                eventHandler.logFullPurchase(
                        it.reward.coins.toString(),
                        it.storeItem.price.toString(),
                        it.storeItem.currency,
                        SpinAnalytics.OOC_DEMO,
                        action
                )
            }
        }
    }

    init {
        this.rewardedVideoInteractor = rewardedVideoInteractor
        this.eventHandler = eventHandler
        this.resourceProvider = resourceProvider
        // doOnError and doOnSuccess run their handlers as side effects before the subscriber; the
        // subscriber discards the result through IgnoreResultAction, and its empty error consumer
        // keeps errors from reaching RxJava's global error handler.
        with(rewardedVideoInteractor) {
            val statusSource = getRewardedVideoStatusFlow()
            val onError = DismissErrorHandler(this@RalneZaDemoViewModel)
            val onStatus = RewardedStatusHandler(this@RalneZaDemoViewModel)
            val subscription = statusSource
                .doOnError { onError(it) }
                .doOnSuccess { onStatus(it) }
            // Registering the subscription with disposables ties its lifetime to the base view
            // model.
            a1_2.addDisposable(subscription.subscribe({ IgnoreResultAction(it) }, { }), disposables)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup; a null pendingJob is skipped.
        pendingJob?.apply { cancel() }
    }
}
