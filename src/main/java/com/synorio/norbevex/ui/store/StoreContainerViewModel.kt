package com.synorio.norbevex.ui.store

import androidx.lifecycle.viewModelScope
import app.callbacks3.PopupProvider
import app.calls.CheckoutController
import app.calls.RewardsInteractor
import app.norbevex.viewmodel.BaseViewModel
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import common.SoundManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the store container: the purchase in progress, the effects sent to its pages and the
 * navigation the container itself carries out.
 */
class StoreContainerViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val storeRepository: CheckoutController,
    val bonusRepository: RewardsInteractor
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /** Effects for the store's pages (refresh, restore, dismiss, achievement bonus). */
    val childFragmentNavigation = MutableSharedFlow<StoreEffect>()

    val navigationFlow = MutableSharedFlow<StoreContainerNavigation>()

    /** Subscription dialogs asked for by the pages. */
    val subscriptionState = MutableStateFlow<SubscriptionEffect?>(null)

    /** Purchases asked for by the pages. */
    val purchaseEvents = MutableStateFlow<SubscriptionEffect?>(null)

    /** Hides the ticket animation view when a toast comes. */
    val toastEvents = MutableSharedFlow<Unit>()

    /** Emitted when the reward animations over the store have ended. */
    val rewardAnimationsEnd = MutableSharedFlow<Unit>()

    /** Tickets won in the store, for the ticket animation. */
    val ticketRewards = MutableSharedFlow<Int>()

    fun isPurchaseInProgress(): Boolean = storeRepository.purchaseInProgress.getValue() == true

    fun sendEffect(effect: StoreEffect) {
        viewModelScope.launch { childFragmentNavigation.emit(effect) }
    }

    fun showTicketReward(tickets: Int) {
        viewModelScope.launch { ticketRewards.emit(tickets) }
    }

    /** Buys a subscription offer through its store item. */
    fun purchaseSubscriptionOffer(offer: SubscriptionOfferModel, source: ItemSource?, coupon: String?) {
        val storeItem = storeRepository.findStoreItemById(offer.storeItemId) ?: return
        openPurchase(storeItem, coupon, source)
    }

    /**
     * Starts the purchase of a store item (a bundle when storeBundleId is set). Nothing starts
     * while another purchase is in progress.
     */
    fun openPurchase(storeItem: StoreItemApiModel, coupon: String?, source: ItemSource?, storeBundleId: String? = null) {
        if (isPurchaseInProgress()) return
        viewModelScope.launch {
            navigationFlow.emit(StoreContainerNavigation.OpenPurchase(storeItem, coupon, source, storeBundleId))
        }
    }
}
