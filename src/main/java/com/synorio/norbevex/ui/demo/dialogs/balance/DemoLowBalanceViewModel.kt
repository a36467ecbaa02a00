package com.synorio.norbevex.ui.demo.dialogs.balance

import app.analytics2.AnalyticsEvents
import app.skins.Function1Adapter
import app.skins.FunctionConsumer
import channels.EventFlows
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import com.google.android.play.core.assetpacks.a1_2
import demodialog.NoOpRewardHandler
import demodialog.ResetRewardedFlagHandler
import demodialog.UpdateRewardedFlagHandler
import analytics.EventTracker
import flows.DeveloperMenuStateFlow
import coroutines.AnimationJob
import kotlinx.parcelize.Parcelize
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import sdk.RewardedVideoRepository
import app.rx.util.subscribeObservable
import common.SoundManager
import streams.FlowMap
import streams.FlowSubscription
import analytics2.AnalyticsEventTracker
import app.norbevex.viewmodel.BaseViewModel

import android.os.Parcelable

class DemoLowBalanceViewModel(
    val eventHandler: AnalyticsEvents,
    loginPrefs: SessionStore,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    volumePrefs: SyncState,
    stringsAndPopupsInteractor: PopupProvider,
    val rewardedVideoInteractor: RewardedVideoRepository,
    navigator: AnalyticsEventTracker,
    soundManager: SoundManager
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    var job: AnimationJob? = null
    var rewardPending = false
    val navigator: EventTracker = navigator
    /**
     * Single shared stream for one-off dialog events; the dialog observes it and reacts to each
     * emitted LowBalanceEvent.
     */
    val events: DeveloperMenuStateFlow<LowBalanceEvent> = EventFlows.create(1, null, 6)

    /**
     * Events are Parcelable, so they can be placed in a Bundle.
     */
    sealed class LowBalanceEvent : Parcelable {

        @Parcelize
        object PurchaseMoreCoins : LowBalanceEvent()

        @Parcelize
        object ShowRewardedVideo : LowBalanceEvent()

        // Carries the reward so the dialog can show it once the video completes.
        @Parcelize
        data class OnVideoRewarded(val reward: RewardDialogDataModel) : LowBalanceEvent()
    }

    init {
        // Follows rewarded video availability for the lifetime of the view model.
        val statusUpdates = FlowSubscription(
            rewardedVideoInteractor.getRewardedVideoStatusFlow(),
            FunctionConsumer(6, UpdateRewardedFlagHandler(this))
        )
        // The rewarded flag is reset on each mapped status update, after the update handler has
        // run.
        val mappedUpdates = FlowMap(statusUpdates, Function1Adapter(9, ResetRewardedFlagHandler(this)))
        // Adding the subscription to compositeDisposable ties its lifetime to the view model, so
        // it is disposed with the other subscriptions.
        a1_2.p(subscribeObservable(mappedUpdates, NoOpRewardHandler), compositeDisposable)
    }
}
