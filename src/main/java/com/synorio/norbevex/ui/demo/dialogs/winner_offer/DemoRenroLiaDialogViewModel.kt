/*
 * Backs the demo prize-claim dialog: screen state lives in a StateFlow, and one-off events go out
 * through a SharedFlow for the UI to collect. A claim first requires a saved address, then a
 * non-guest login. Only then does it launch tryCreateOrder, and only when receivedPrize is set;
 * the resulting Job is kept in claimJob. submitShipping logs a transaction for the prize's
 * shipping cost. Both paths do nothing while receivedPrize is null, so the caller must assign it
 * first.
 */
package com.synorio.norbevex.ui.demo.dialogs.winner_offer

import analytics.EventHandler
import app.analytics2.PurchaseAnalytics
import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoRenroLiaScreenState
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogEvent
import app.callbacks3.PopupProvider as StringAndPopupsInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.renrolia.tryCreateOrder
import app.prefs.PrefsProvider as AppConfigPrefsProvider
import app.prefs.AppPrefs as AppPrefsProvider
import app.prefs.UserStore as DefaultUserModelPrefsProvider
import app.prefs.FlagPrefs as DeveloperPrefsProvider
import app.prefs.SessionStore as LoginPrefsProvider
import app.prefs.StepTracker as ShippingTrackerPrefsProvider
import app.prefs.SyncState as VolumeModifierPrefsProvider
import app.calls.PrizeRepository as PrizeRepo
import app.calls.StoreRepository as StoreRepo
import common.SoundManager
import app.user.api.UserDataSource as UserRepo
import app.norbevex.viewmodel.BaseViewModel

class DemoRenroLiaDialogViewModel(
    soundManager: SoundManager,
    networkPrefs: AppConfigPrefsProvider,
    userModelPrefs: DefaultUserModelPrefsProvider,
    stringAndPopupsInteractor: StringAndPopupsInteractor,
    volumePrefs: VolumeModifierPrefsProvider,
    val appPrefs: AppPrefsProvider,
    val shippingPrefs: ShippingTrackerPrefsProvider,
    val developerPrefs: DeveloperPrefsProvider,
    loginPrefs: LoginPrefsProvider,
    val storeRepository: StoreRepo,
    val prizeRepository: PrizeRepo,
    val userRepository: UserRepo,
    val eventHandler: EventHandler
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    /**
     * Has no replay, so an event emitted while nothing is collecting is not kept for later
     * collectors.
     */
    val eventChannel = MutableSharedFlow<DemoWinnersOfferDialogEvent>()
    val screenState = MutableStateFlow(value = DemoRenroLiaScreenState())

    /**
     * Assigned from outside; while it is null, the launched claim coroutine and submitShipping
     * both finish without doing anything.
     */
    var receivedPrize: ReceivedPrizeModel? = null
    var claimJob: Job? = null

    /**
     * The address check comes first, so a guest with an empty address gets OnAddressRequired, not
     * OnLoginRequired.
     */
    fun onClaimClicked() {
        if (userModelPrefs.address.isNotEmpty()) {
            if (loginPrefs.isGuest.get()) {
                sendEvent(DemoWinnersOfferDialogEvent.OnLoginRequired)
            } else claimJob = viewModelScope.launch { receivedPrize?.let { tryCreateOrder(this@DemoRenroLiaDialogViewModel) } }
        } else sendEvent(DemoWinnersOfferDialogEvent.OnAddressRequired)
    }

    fun submitShipping(analytics: PurchaseAnalytics) {
        receivedPrize?.apply {
            // The discounted cost wins over the regular one: 4.5 and 9 give "4.5", and both being
            // null gives "0.0".
            val shippingVal = (shippingDiscountedCost ?: shippingCost ?: 0f).toString()
            eventHandler.logTransaction(
                shippingVal,
                analytics,
                prizeId
            )
        }
    }

    fun sendEvent(event: DemoWinnersOfferDialogEvent) {
        // Hands the event to the inherited sendEvent, with eventChannel as the target flow.
        sendEvent(eventChannel, event)
    }
}
