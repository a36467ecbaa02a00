/*
 * Supplies the key widget with its key state by forwarding every KeyWidgetContract member in this
 * class to the injected keysUpdateHelper, so it adds no contract behaviour of its own. Six
 * constructor dependencies go straight to the base class, and the rest are kept as properties.
 * Construction starts two subscriptions that last as long as the view model: a profile-store
 * observer feeding TimerTickHandler and a coroutine running observeRewardedVideoState.
 */
package com.synorio.norbevex.ui.lobby.keywidget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics2.AnalyticsEvents
import analytics2.AnalyticsEventTracker
import app.callbacks3.PopupProvider
import base.HiltKeyWidgetViewModel
import app.prefs.AppPrefs
import app.prefs.SessionStore
import app.prefs.UserStore
import app.prefs.PrefsProvider
import app.prefs.SyncState
import keys.TimerTickHandler
import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel
import com.google.android.play.core.assetpacks.a1_2

import ixnodor.contract.IxnoDorDialogContract

import io.reactivex.rxjava3.core.Single as SingleResult

import requests.KeyStatusRequest

import keys.KeyWidgetContract
import keys.observeRewardedVideoState

import common.SoundManager
import sdk.RewardedVideoRepository
import coroutines.AnimationJob

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import io.reactivex.Single

import java.util.concurrent.atomic.AtomicBoolean

import schedulers.AppSchedulers as SchedulerProvider

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Constructor parameters without val reach only the base class or the keysUpdateHelper property
 * below; those with val stay readable as properties.
 */
@HiltViewModel
class KeyWidgetViewModel @Inject constructor(
    soundManager: SoundManager,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    keysUpdateHelper: KeyWidgetContract,
    loginPrefs: SessionStore,
    stringsAndPopupsInteractor: PopupProvider,
    val appPrefs: AppPrefs,
    val rewardedVideoInteractor: RewardedVideoRepository,
    val garteRiaRepository: IxnoDorDialogContract,
    val eventHandler: AnalyticsEvents,
    val keysAnalytics: AnalyticsEventTracker?,
) : HiltKeyWidgetViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
), KeyWidgetContract {

    /**
     * Each override below reads through this on every call, so values come from the helper rather
     * than being cached here.
     */
    val keysUpdateHelper: KeyWidgetContract = keysUpdateHelper

    val isRequestPending = AtomicBoolean()

    val keysStatusLiveData = MutableLiveData<common.util.ConsumableValue<KeyWidgetState>>()

    var collectJob: AnimationJob? = null

    /**
     * The profile-store subscription goes into the inherited disposables container, so it ends
     * when that container is cleared, not with any fragment view.
     */
    init {
        a1_2.addDisposable(
            appPrefs.getProfileStore().observeWith(SchedulerProvider.defaultScheduler(),
                TimerTickHandler(this)
            ),
            disposables
        )

        // viewModelScope is cancelled when the view model is cleared, which ends this observation.
        viewModelScope.launch { observeRewardedVideoState(this@KeyWidgetViewModel) }
    }


    /**
     * Custom getters forward on each access, so these properties reflect the helper's current
     * values.
     */
    override val keysStatusFlow: StateFlow<KeysStatusModel> get() = keysUpdateHelper.keysStatusFlow

    override fun requestKeyStatus(externalRefId: KeyStatusRequest): Single<KeyStatusResponseModel> = keysUpdateHelper.requestKeyStatus(externalRefId)

    override fun loadKeyStatus(): Single<KeyStatusResponseModel> = keysUpdateHelper.loadKeyStatus()

    override val keysRechargeAvailable: KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable? get() = keysUpdateHelper.keysRechargeAvailable

    override fun canReceiveReward(): Boolean = keysUpdateHelper.canReceiveReward()

    override val isRewardedVideoReady: Boolean get() = keysUpdateHelper.isRewardedVideoReady

    override val keysCount: Int get() = keysUpdateHelper.keysCount

    override val rewardCount: Int? get() = keysUpdateHelper.rewardCount

    override val countdownFlow: StateFlow<Long> get() = keysUpdateHelper.countdownFlow

    override fun resetKeysState() = keysUpdateHelper.resetKeysState()

    override fun setCoinCount(keys: Int) = keysUpdateHelper.setCoinCount(keys)

    override fun refreshKeysState() = keysUpdateHelper.refreshKeysState()

    override fun unlockKeyWidget() = keysUpdateHelper.unlockKeyWidget()
}
