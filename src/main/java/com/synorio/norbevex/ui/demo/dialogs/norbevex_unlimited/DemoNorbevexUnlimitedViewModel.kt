/*
 * Holds the dialog's screen state and its event stream. onEvent logs an offer analytics entry for
 * buy clicks, using the stored subscriptionOffer. It then forwards every event through
 * BaseViewModel's updateValue to eventChannel, which the dialog collects while resumed.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import android.os.Parcelable
import app.analytics2.AnalyticsEvents
import app.analytics2.OfferAnalytics
import app.calls.PrizeRepository
import app.calls.StoreRepository
import app.norbevex.viewmodel.BaseViewModel
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

@HiltViewModel
class DemoNorbevexUnlimitedViewModel @Inject constructor(
    soundManager: SoundManager,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringAndPopupsInteractor: PopupProvider,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    val storeRepository: StoreRepository,
    val prizeRepository: PrizeRepository,
    val eventHandler: AnalyticsEvents
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {
    /**
     * The initial state has every field null, so isNull() is true until a new state replaces it.
     */
    val screenState = MutableStateFlow(UnlockExperienceScreenState())

    /**
     * No replay is configured, so a collector that subscribes later does not receive earlier
     * events.
     */
    val eventChannel = MutableSharedFlow<UnlockExperienceScreenEvent>()

    /**
     * Read by startPurchase; while it stays null, buy clicks log nothing.
     */
    var subscriptionOffer: SubscriptionOfferModel? = null

    fun onEvent(event: UnlockExperienceScreenEvent) {
        when (event) {
            is UnlockExperienceScreenEvent.OnBuyButtonClicked -> {
                // The offer carried by the event is not read here; analytics use subscriptionOffer
                // instead.
                startPurchase(offerAnalytics = OfferAnalytics.CLAIM_CTA)
            }
            else -> Unit
        }

        // Runs for every event after any analytics call, so buy clicks, errors and successful
        // purchases all go to updateValue with eventChannel.
        updateValue(eventChannel, event)
    }

    /** Reports the current subscription offer to analytics, if one has been loaded. */
    fun startPurchase(offerAnalytics: OfferAnalytics) {
        subscriptionOffer?.run {
            // Passes the offer's formattedPrice and currency with the given source, for example
            // CLAIM_CTA when called from onEvent.
            eventHandler.logOffer(
                formattedPrice,
                currency,
                offerAnalytics
            )
        }
    }

    /**
     * Parcelable so the state can be stored in a Bundle; every field defaults to null.
     */
    @Parcelize
    data class UnlockExperienceScreenState(
        val receivedPrize: ReceivedPrizeModel? = null,
        val coinsAmount: Int? = null,
        val price: String? = null,
    ) : Parcelable {
        /**
         * Derived rather than stored, so it is null both when no prize is set and when the prize
         * has a null photo.
         */
        val prizeImageUrl: String?
            get() = receivedPrize?.photo

        fun isNull(): Boolean {
            // True only when image, coins and price are all null; a prize with a null photo still
            // counts as empty, while coinsAmount = 0 does not.
            return prizeImageUrl == null &&
                (coinsAmount == null) &&
                (price == null)
        }
    }

    /**
     * These events pass through eventChannel; only OnBuyButtonClicked triggers extra work in
     * onEvent.
     */
    sealed class UnlockExperienceScreenEvent : Parcelable {
        @Parcelize
        data class OnBuyButtonClicked(
            val subscriptionOfferModel: SubscriptionOfferModel,
            val skuAndroid: String,
        ) : UnlockExperienceScreenEvent()

        /**
         * An object carries no data, so one shared instance serves every emission.
         */
        @Parcelize
        object OnErrorOccurred : UnlockExperienceScreenEvent()

        @Parcelize
        object PurchasedSuccessfully : UnlockExperienceScreenEvent()
    }
}
