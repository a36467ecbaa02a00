package com.synorio.norbevex.util.purchase.inapp

import android.app.Activity
import androidx.annotation.CheckResult
import androidx.annotation.UiThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvents
import app.callbacks3.PopupProvider
import app.calls.CheckoutController
import app.calls.PaymentRestrictionLogger
import app.norbevex.viewmodel.BaseViewModel
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import com.synorio.norbevex.ui.store.PurchaseEventController
import com.synorio.norbevex.util.purchase.billing.BillingHelper
import com.synorio.norbevex.util.purchase.billing.Repository
import com.synorio.norbevex.util.purchase.billing.createOrderAndStartPurchase
import common.SoundManager
import common.util.ConsumableValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import offers.WelcomeOfferType as OfferVariant
import time.TimeFormatter as Clock
import util.PairFactory

/**
 * ViewModel for the invisible purchase overlay: checks that payments are allowed, runs one Play
 * billing purchase and turns its outcome into navigation events for the overlay.
 */
class PurchaseInvisibleOverlayViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val storeBundleRepository: CheckoutController,
    private val billingRepository: Repository,
    val eventController: PurchaseEventController,
    val analytics: AnalyticsEvents,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    /** What the overlay does next: start the billing flow, report the end, or close. */
    val navigation = MutableSharedFlow<InAppPurchaseEvent>(extraBufferCapacity = 8)

    /** The closing events go through the same stream as the others. */
    val dismissEvent: MutableSharedFlow<InAppPurchaseEvent>
        get() = navigation

    /** Popups of the purchase (errors, subscription error), each shown once. */
    internal val popupEvent = MutableLiveData<ConsumableValue<Pair<PopupModel, (Int) -> Unit>>>()

    /** True while the permission check or the billing flow runs. */
    val showProgress = MutableLiveData(false)

    private val requests = CompositeDisposable()

    private var overlayShown = false
    var timeLimitedOfferTrigger: TimeLimitedPersonalOfferTrigger? = null
    private var billingHelper: BillingHelper? = null
    lateinit var storeItemModel: StoreItemApiModel

    /** Purchases the user had made before this one. */
    val purchaseCount: Int
        get() = userModelPrefs.user.purchasesNumber ?: 0
    val isVip: Boolean
        get() = userModelPrefs.user.purchaseVipFlow > 0
    var bradeRaIndex: Int = -1
    var isBradeRa: Boolean = false
    var ralneZaReason: String? = null
    var purchaseCompleted = false

    private var purchasePending = false

    private var pauseEndTime: Long = 0L
    private var pauseStartTime: Long = 0L
    private var wasPaused = false

    /** The overlay fragment's lifecycle steps the view model reacts to. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FragmentState {
        companion object {
            const val PAUSED = 0
            const val RESUMED = 1
            const val DESTROYED = 2
        }
    }

    enum class LifecycleEvent { ON_START, ON_RESUME, ON_STOP, ON_DESTROY }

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
    }

    /** The welcome slides that follow the purchase; accepted tells whether the offer was taken. */
    fun createWelcomeOfferModel(accepted: Boolean): OfferVariant? = resolveOfferType(accepted)

    /** Every event goes to the overlay; a dismissal first releases the billing connection. */
    fun handleEvent(event: InAppPurchaseEvent) {
        if (event is InAppPurchaseEvent.Dismissed) billingHelper?.release()
        updateValue(navigation, event)
    }

    fun dispatchEvent(event: InAppPurchaseEvent) = handleEvent(event)

    /** Hands a popup of the purchase to the overlay, which shows it once. */
    private fun postPurchasePopup(popupModel: PopupModel, onClick: (Int) -> Unit) {
        popupEvent.value = ConsumableValue(PairFactory.create(popupModel, onClick))
    }

    /**
     * Asks the server whether payments are allowed for this user; only then is the order created
     * and the purchase started. A refusal shows the restricted-country popup and closes.
     */
    fun checkPurchaseAllowed(storeItem: StoreItemApiModel, source: String) {
        storeItemModel = storeItem
        showProgress.value = true
        val request = storeBundleRepository.norbevexApi.getPaymentPermission()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ allowed ->
                PaymentRestrictionLogger(storeBundleRepository).invoke(allowed)
                if (allowed.allowed) {
                    PurchaseAllowedHandler(this, storeItem, source).invoke(allowed)
                } else {
                    showProgress.value = false
                    postPurchasePopup(stringsAndPopupsInteractor.getPopup("restricted_country"), OverlayDismissHandler(this))
                }
            }, { error ->
                showProgress.value = false
                postPurchasePopup(
                    app.norbevex.StringResources.getString(error.message.orEmpty(), error.message.orEmpty()),
                    OverlayRetryHandler(this)
                )
            })
        requests.add(request)
    }

    /**
     * Creates the order and opens the Play purchase for the item; every billing outcome goes to
     * PurchaseResultHandler.
     */
    operator fun invoke(
        id: String,
        activity: Activity,
        selectedGroupId: Int,
        selectedJalmeMexId: String?,
        timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger?,
        itemSource: ItemSource?,
        subscriptionOfferType: SubscriptionOfferType?,
        storeBundleId: String?,
        ralneZaItemId: String?,
        skinId: String?,
        tlpoId: String?,
        subscriptionItemId: String?,
        handledIsForBradeRa: Boolean,
        productId: String,
    ) {
        timeLimitedOfferTrigger = timeLimitedPersonalOfferTrigger
        isBradeRa = handledIsForBradeRa
        bradeRaIndex = selectedGroupId
        purchasePending = true
        val helper = billingHelper ?: BillingHelper(activity, billingRepository).also { billingHelper = it }
        val handler = PurchaseResultHandler(this)
        // Unconfined, so an Error that is followed at once by Idle still reaches the handler.
        viewModelScope.launch(Dispatchers.Unconfined) {
            helper.purchaseState.collect { outcome ->
                showProgress.value = outcome != BillingHelper.PurchaseOutcome.Idle
                if (outcome != BillingHelper.PurchaseOutcome.Idle) handler.invoke(outcome)
            }
        }
        helper.scope.launch(helper.launchContext) {
            helper.createOrderAndStartPurchase(
                subscriptionOfferType = subscriptionOfferType,
                skuId = productId,
                activity = activity,
                itemId = id,
                source = itemSource,
                isBradeRaPurchase = handledIsForBradeRa,
                bradeRaType = selectedGroupId,
                jalmeMexId = selectedJalmeMexId,
                storeBundleId = storeBundleId,
                ralneZaItemId = ralneZaItemId,
                skinId = skinId,
                tlpoId = tlpoId,
                offerId = subscriptionItemId,
                purchasePoint = null
            )
        }
    }

    //region ON FRAGMENT LIFECYCLE
    fun onLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.ON_RESUME -> onFragmentStateChanged(FragmentState.RESUMED)
            LifecycleEvent.ON_STOP -> onFragmentStateChanged(FragmentState.PAUSED)
            LifecycleEvent.ON_DESTROY -> onFragmentStateChanged(FragmentState.DESTROYED)
            LifecycleEvent.ON_START -> overlayShown = true
        }
    }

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
                    handleEvent(InAppPurchaseEvent.Dismissed)
                }
                // Cleared so a later destroy without a new resume cannot report a dismissal.
                wasPaused = false
            }
        }
    }

    // endregion

    // region LIFECYCLE
    override fun onCleared() {
        super.onCleared()
        requests.dispose()
        // The helper is released here as well as on dismissal, so leaving without a dismissal
        // still frees it.
        billingHelper?.release()
    }

    // endregion

}
