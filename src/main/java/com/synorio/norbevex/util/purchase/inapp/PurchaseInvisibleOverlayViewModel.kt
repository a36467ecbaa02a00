package com.synorio.norbevex.util.purchase.inapp

import androidx.annotation.AnyThread
import androidx.annotation.CheckResult
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.synorio.norbevex.model.api.store.StoreItemApiModel
import com.synorio.norbevex.saga.store.models.SubscriptionOfferType
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.TimeLimitedPersonalOfferTrigger
import o8.PrefsViewModel
import ob.OfferVariant
import util.Event
import u6.BillingHelper
import u6.BillingRepository
import time.TimeFormatter as Clock
import yb.PurchaseResult
import z5.Analytics
import k5.LoginPrefs
import g6.VolumePrefs
import b6.NetworkPrefs
import f6.UserModelPrefs

/**
 * ViewModel for the invisible purchase overlay.
 */
class PurchaseInvisibleOverlayViewModel(
    loginPrefs: LoginPrefs,
    volumePrefs: VolumePrefs,
    networkPrefs: NetworkPrefs,
    userModelPrefs: UserModelPrefs,
    private val billingRepository: BillingRepository,
) : PrefsViewModel(loginPrefs, volumePrefs, networkPrefs, userModelPrefs) {

    private val resultLiveData: LiveData<Event<PurchaseResult>> = MutableLiveData()

    private var overlayState: Int = 0

    private var overlayShown = false
    private var offerTrigger: TimeLimitedPersonalOfferTrigger? = null
    private var billingHelper: BillingHelper? = null
    private lateinit var storeItemModel: StoreItemApiModel

    private var purchasePending = false

    private var pauseEndTime: Long = 0L
    private var pauseStartTime: Long = 0L
    private var wasPaused = false

    companion object {

        @JvmStatic
        @CheckResult
        private fun PurchaseInvisibleOverlayViewModel.resolveOfferType(
            showDelivery: Boolean,
        ): OfferVariant? {
            // A SUBSCRIPTION offer always maps to the club variant; showDelivery only matters for
            // ONE_WEEK_DELIVERY, and any other type gives null.
            return if (storeItemModel.subscriptionOfferType == SubscriptionOfferType.SUBSCRIPTION)
                OfferVariant.WELCOME_TO_NORBEVEX_CLUB
            else if (storeItemModel.subscriptionOfferType == SubscriptionOfferType.ONE_WEEK_DELIVERY) {
                if (showDelivery) OfferVariant.ONE_WEEK_DELIVERY
                else OfferVariant.ONE_WEEK_DELIVERY_FOR_VIPS
            } else null
        }

        /**
         * Results are posted rather than set, so a billing callback may report from any thread.
         */
        @AnyThread
        private fun postResult(model: PurchaseInvisibleOverlayViewModel, result: PurchaseResult) =
            model.post(model.resultLiveData, data = Event(result))

    }

    //region ON FRAGMENT LIFECYCLE
    @UiThread
    internal fun onFragmentStateChanged(@FragmentState fragmentState: Int) {
        when (fragmentState) {
            // The pause time is stored so the destroy step can measure the gap up to destruction.
            FragmentState.PAUSED -> pauseStartTime = Clock.now()
            FragmentState.RESUMED -> {
                // Marks that a resume happened; the dismissal check on destroy requires it.
                wasPaused = true
            }
            FragmentState.DESTROYED -> {
                pauseEndTime = Clock.now()
                // a pause followed by destruction within 100 ms, with no purchase pending,
                // is treated as a dismissal
                if (wasPaused && !purchasePending &&
                    pauseEndTime - pauseStartTime < 100
                ) {
                    billingHelper?.release()
                    postResult(this, PurchaseResult.Dismissed)
                }
                // Cleared so a later destroy without a new resume cannot report a dismissal.
                wasPaused = false
            }
        }
    }

    // endregion

    // region LIFECYCLE
    init {
        // Billing is observed from construction on, before any fragment state arrives.
        observeBilling()
    }

    override fun onCleared() {
        Analytics.logEvent("")

        // The helper is released here as well as on dismissal, so leaving without a dismissal
        // still frees it.
        billingHelper?.release()
        BillingCleanup.release()
    }

    // endregion

}
