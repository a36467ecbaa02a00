package com.synorio.norbevex.ui.demo.dialogs.balance

import app.analytics2.AnalyticsEvents
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import com.google.android.play.core.assetpacks.a1_2
import demodialog.NoOpRewardHandler
import demodialog.ResetRewardedFlagHandler
import demodialog.TrackRewardCoroutine
import demodialog.UpdateRewardedFlagHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import coroutines.AnimationJob
import kotlinx.parcelize.Parcelize
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import sdk.RewardedVideoRepository
import common.SoundManager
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
    val navigator: AnalyticsEventTracker = navigator
    /**
     * Single shared stream for one-off dialog events; the dialog observes it and reacts to each
     * emitted LowBalanceEvent.
     */
    val events = MutableSharedFlow<LowBalanceEvent>(replay = 1)

    /** The observation of the rewarded video's reward, while a video is shown. */
    var rewardedVideoJob: Job? = null

    /** A rewarded video can be shown only while one is ready (see UpdateRewardedFlagHandler). */
    val enoughBanners: Boolean get() = rewardPending

    /**
     * Events are Parcelable, so they can be placed in a Bundle.
     */
    sealed class LowBalanceEvent : Parcelable {

        @Parcelize
        object PurchaseMoreCoins : LowBalanceEvent()

        @Parcelize
        object ShowRewardedVideo : LowBalanceEvent()

        @Parcelize
        object Closed : LowBalanceEvent()

        // Carries the reward so the dialog can show it once the video completes.
        @Parcelize
        data class OnVideoRewarded(val reward: RewardDialogDataModel) : LowBalanceEvent()
    }

    init {
        // Follows rewarded video availability for the lifetime of the view model.
        val updateFlag = UpdateRewardedFlagHandler(this)
        val resetFlag = ResetRewardedFlagHandler(this)
        // The rewarded flag is reset when the status request fails.
        val statusUpdates = rewardedVideoInteractor.getRewardedVideoStatusFlow()
            .doOnSuccess { updateFlag(it) }
            .doOnError { resetFlag(it) }
        // Adding the subscription to disposables ties its lifetime to the view model, so it is
        // disposed with the other subscriptions.
        a1_2.addDisposable(statusUpdates.subscribe({ NoOpRewardHandler(it) }, { }), disposables)
    }

    fun handleAction(action: DemoLowBalanceAction) {
        val event = when (action) {
            DemoLowBalanceAction.OnPurchaseClicked -> LowBalanceEvent.PurchaseMoreCoins
            DemoLowBalanceAction.OnWatchVideoClicked -> LowBalanceEvent.ShowRewardedVideo
            DemoLowBalanceAction.OnCloseIconClicked -> LowBalanceEvent.Closed
        }
        viewModelScope.launch { events.emit(event) }
    }

    /** Waits for the reward of the video being shown and reports it (see TrackRewardCoroutine). */
    suspend fun observeRewardedVideo() {
        TrackRewardCoroutine(this).run()
    }
}
