/*
 * Gives the subscription dialog access to the store repository and a second repository, and
 * derives offers from the store's current offer list. Each offer property reads the list again on
 * every access instead of caching it.
 */
package com.synorio.norbevex.util.dialogs.subscription

import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import ixnodor.contract.IxnoDorDialogContract
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import app.calls.StoreRepository
import app.norbevex.viewmodel.BaseViewModel

class SubscriptionViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val storeRepository: StoreRepository,
    val garteRiaRepository: IxnoDorDialogContract,
) : BaseViewModel(
    soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs
) {

    /**
     * Returns the first offer of type ONE_WEEK_DELIVERY, or null when the list has no value yet or
     * holds no such offer; if several match, the earliest one wins.
     */
    val oneWeekDeliveryOffer: SubscriptionOfferModel?
        get() = storeRepository.subscriptionOffers
            .getValue()
            ?.firstOrNull { offer ->
                offer.type == SubscriptionOfferType.ONE_WEEK_DELIVERY
            }

    /** The club subscription offer, looked up the same way as the one-week delivery offer. */
    val subscriptionOffer: SubscriptionOfferModel?
        get() = storeRepository.subscriptionOffers
            .getValue()
            ?.firstOrNull { offer ->
                offer.type == SubscriptionOfferType.SUBSCRIPTION
            }

    /**
     * Network observation starts as soon as the view model is constructed.
     */
    init {
        startObservingNetworkConnection()
    }
}
