/*
 * Drives the out-of-keys dialog by holding its state in a StateFlow that the UI reads through
 * stateFlow. A coroutine started at construction turns each recharge-available keys status into a
 * fresh Loaded state and logs an impression event. User actions read the current Loaded snapshot:
 * paying with coins starts a keys request whose outcome is written into isRechargeSuccessful, and
 * both actions log a click event. KeysUpdateHelper members are delegated to keysUpdateHelper.
 * collectRewardedVideo starts a separate job, which is stored in pendingJob and cancelled in
 * onCleared.
 */
package com.synorio.norbevex.util.dialogs.cylarix

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel

import analytics2.AnalyticsEventTracker

import app.analytics2.AnalyticsEvents as EventHandler

import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as RxNetworkPrefs
import app.prefs.SyncState as RxSharedPrefs
import app.prefs.UserStore as UserModelPrefs

import app.norbevex.viewmodel.BaseViewModel

import keys.KeysUpdateHelper

import requests.RequestSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.callbacks3.PopupProvider as StringsAndPopupsInteractor

import ads.RewardedVideoInteractor

import common.SoundManager

import cylarix.RewardedVideoRewardCollector

import app.rx.util.subscribeObservable


class CylaRixViewModel(
    soundManager: SoundManager,
    volumePrefs: RxSharedPrefs,
    networkPrefs: RxNetworkPrefs,
    userModelPrefs: UserModelPrefs,
    loginPrefs: LoginPrefs,
    private val keysUpdateHelper: KeysUpdateHelper,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    val eventHandler: EventHandler,
    val rewardedVideoInteractor: RewardedVideoInteractor,
    val analytics: AnalyticsEventTracker
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
), KeysUpdateHelper by keysUpdateHelper {
    /**
     * Only the most recently stored job is cancelled in onCleared, because each call to
     * collectRewardedVideo overwrites this reference.
     */
    var pendingJob: Job? = null

    /**
     * Starts as an empty Loaded (0 keys, no action, no result), so the Loaded casts below succeed
     * even before any status arrives.
     */
    private val state = MutableStateFlow<CylaRixDialogState>(
        CylaRixDialogState.Loaded()
    )

    val stateFlow: StateFlow<CylaRixDialogState> = state

    /**
     * Runs in viewModelScope until it is cancelled. Any status other than KeysRechargeAvailable is
     * ignored and leaves the state unchanged.
     */
    val collectJob = viewModelScope.launch {
        keysStatusFlow.collect { status ->
            if (status is KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable) {
                onRechargeAvailable(status)
            }
        }
    }

    /** Turns each rewarded video reward into a keys reload, until the next reward arrives. */
    fun collectRewardedVideo() {
        pendingJob = viewModelScope.launch { RewardedVideoRewardCollector(this@CylaRixViewModel).collect() }
    }

    fun handleAction(action: CylaRixDialogAction) {
        // Throws ClassCastException if the state is Error. This local snapshot shadows the flow,
        // so the events below report its keysAmount.
        val state = state.value as CylaRixDialogState.Loaded

        if (action is CylaRixDialogAction.OnPayWithCoinsClicked) {
            val source = RequestSource.OUT_OF_KEYS_POPUP
            // On error, doOnError first records false; a successful emission records true. The
            // subscription is kept in disposables.
            requestKeyStatus(source).doOnError { setRechargeSuccessful(false) }
                .subscribeObservable { setRechargeSuccessful(true) }
                .let { disposables.add(it) }
            // The coin-cost field of this event receives keysCount, not the price held in the
            // PayWithCoins action.
            eventHandler.logMatchResult(
                rewardVideo = false,
                eventName = "out_of_keys_click",
                keysOffer = state.keysAmount,
                keysCostCoins = keysCount
            )
        } else if (action is CylaRixDialogAction.OnWatchVideoClicked) {
            // For the video choice, only a click event with zero coin cost is logged here.
            eventHandler.logMatchResult(
                rewardVideo = true,
                eventName = "out_of_keys_click",
                keysOffer = state.keysAmount,
                keysCostCoins = 0
            )
        }
    }

    /**
     * Replaces the whole state, so any earlier isRechargeSuccessful resets to null. For the price:
     * if keysCount is 0 and rechargeCostInCoins is 50, the result is PayWithCoins(50); if
     * keysCount is 3, it is PayWithCoins(3).
     */
    fun onRechargeAvailable(keysStatusModel: KeysStatusModel.KeyFeatureAvailable.KeysRechargeAvailable) {
        updateState(
            CylaRixDialogState.Loaded(
                keysAmount = keysStatusModel.rechargeKeysAmount,
                receiveKeysAction =  CylaRixDialogState.Loaded.ReceiveKeysAction.PayWithCoins(
                    if ( keysUpdateHelper.keysCount == 0) keysStatusModel.rechargeCostInCoins
                    else keysCount
                )
            )
        )

        // Logged each time a recharge-available status arrives, even when the resulting state is
        // unchanged.
        eventHandler.logMatchResult(
            rewardVideo = false,
            eventName = "out_of_key_imp",
            keysOffer = keysStatusModel.rechargeKeysAmount,
            keysCostCoins = keysCount
        )
    }

    fun updateState(newState: CylaRixDialogState) {
        // The lambda ignores the current value, so this is an unconditional replace.
        state.update { newState }
    }

    fun setRechargeSuccessful(isSuccessful: Boolean) {
        // Throws if the state is Error; copy keeps keysAmount and receiveKeysAction.
        state.update {
            (it as CylaRixDialogState.Loaded).copy(
                isRechargeSuccessful = isSuccessful
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        // collectJob needs no cancel here, because viewModelScope is cancelled when the view model
        // is cleared.
        pendingJob?.cancel()
    }

    /**
     * User actions passed to handleAction. Both are singletons that write and then discard a
     * placeholder int when parcelled.
     */
    sealed class CylaRixDialogAction : Parcelable {
        object OnPayWithCoinsClicked : CylaRixDialogAction() {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnPayWithCoinsClicked> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    readInt()
                    OnPayWithCoinsClicked
                }

                override fun newArray(size: Int) = arrayOfNulls<OnPayWithCoinsClicked>(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeInt(1)
            }
        }

        object OnWatchVideoClicked : CylaRixDialogAction() {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnWatchVideoClicked> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    readInt()
                    OnWatchVideoClicked
                }

                override fun newArray(size: Int) = arrayOfNulls<OnWatchVideoClicked>(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                writeInt(1)
            }
        }
    }
}
