package com.synorio.norbevex.ui.bluesnappurchasedetails

import app.analytics2.BonusAnalytics
import app.analytics2.ClaimAnalytics
import analytics.EventHandler
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.AppContext
import app.norbevex.viewmodel.BaseViewModel
import base.setLiveDataValue
import biconsumers.FunctionBiConsumer
import app.session.FenviViaState
import app.session.FenviviaTokenHolder
import com.fenvivia.androidapi.models.SdkRequest
import com.fenvivia.androidapi.models.SdkResult
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.BalanceModel
import com.synorio.norbevex.model.api.store.FenviviaTokenModel
import com.synorio.norbevex.model.api.store.CardHolderModel
import com.synorio.norbevex.model.api.store.CreditCardModel
import com.synorio.norbevex.model.api.store.CreditCardRequestModel
import com.synorio.norbevex.model.api.store.PaymentModel
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import com.google.android.play.core.assetpacks.a1_2
import consumers.LambdaConsumer
import cache.CacheStore as ProfileHelper
import api.error.ApiError
import googlepay.GoogleGPayBluesnapRepository
import googlepaystate.PaymentState
import app.purchase.GooglePayResultLoader
import app.purchase.ProcessPurchaseExceptionFunc
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import app.dialog.LevelUpData
import schedulers.AppSchedulers as MainSchedulers
import popupactions.PopupActions
import popups.PopupRepository
import app.prefs.FlagPrefs as DeveloperPrefs
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs3.PaymentPrefs
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import app.norbevex.StringResources
import app.skins.FunctionConsumer
import rxutil.Subscriptions
import schedulers.AppSchedulers as BackgroundSchedulers
import sharedflows.SharedFlows
import singles.EventHookSingle
import singles.SubscribeHookSingle
import common.SoundManager
import stateflows.StateFlows
import store.BluesnapTokenCall
import store.CreditCardPurchaseCall
import store.ReportErrorCall
import app.calls.StoreRepository
import storeitems.StoreItemFormatter
import util.Event
import utils.Formatters

/**
 * Holds checkout state for a store item or shipping payment. It fetches the payment token, sends
 * card or Google Pay purchases, and emits navigation events on resultFlow.
 */
class PurchaseDetailsViewModel(
    soundManager: SoundManager,
    loginPrefs: LoginPrefs,
    volumePrefs: VolumePrefs,
    userModelPrefs: UserModelPrefs,
    networkPrefs: NetworkPrefs,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    val developerPrefs: DeveloperPrefs,
    val userLevelPrefs: UserLevelPrefs,
    val paymentPrefs: PaymentPrefs,
    val eventHandler: EventHandler,
    val storeRepository: StoreRepository,
    val googleGPayFenviviaRepository: GoogleGPayBluesnapRepository,
    val profileHelper: ProfileHelper
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    var storeItem: StoreItemApiModel? = null
    var offerTrigger: TimeLimitedPersonalOfferTrigger? = null
    var itemSource: ItemSource? = null
    var purchaseCount: Int = 0
    var shippingPayment: ShippingPaymentModel? = null
    var price: Double = 0.0
    var couponCode: String? = null
    var referralCode: String? = null
    var iapProduct: String? = null
    var freeDelivery = false
    val fenviviaService = FenviViaState.instance
    val isProcessing = AtomicBoolean(false)
    var sdkRequest: SdkRequest? = null
    var saveCard = false
    var billingCountry: String? = null
    /**
     * Read once at construction, so later changes to the payment prefs are not seen here.
     */
    val isCardSaved = paymentPrefs.isReady()
    var billingZip: String? = null
    var shippingZip: String? = null
    val isLoading = StateFlows.create(false)
    val paymentState = StateFlows.create(PaymentState.Loading)
    val selectedPaymentMethod = StateFlows.create(PaymentMethod.CARD)
    /**
     * Fixed at construction, while isEmailValid reads the subscribed flag again on every call.
     */
    val emailRequired = developerPrefs.isSubscribed()
    var email = ""
    val resultFlow = SharedFlows.create(0, null, 7)

    init {
        initialize()
        a1_2.v0(viewModelScope, null, 0, GooglePayResultLoader(this, null), 3)
    }

    // Events are only logged once a store item has been set.
    fun logPurchaseEvent(
        eventName: String,
        label: String = "",
        extra1: String = "",
        extra2: String = "",
        extra3: String = "",
        extra4: String = ""
    ) {
        storeItem?.let {
            eventHandler.logGameEvent(
                eventName,
                StoreItemFormatter.describe(it),
                label,
                extra1,
                extra2,
                extra3,
                extra4,
                price.toString()
            )
        }
    }

    fun isEmailValid(): Boolean {
        return !developerPrefs.isSubscribed() || (!email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches())
    }

    fun requestFenviviaToken() {
        // A PaymentModel body is sent only when the payment-model flag is on; otherwise the call
        // gets null.
        val fenviviaPaymentMethodRequest = if (userPrefs.paymentModelEnabled().value) {
            PaymentModel()
        } else {
            null
        }
        val repository = storeRepository
        val tokenCall = BluesnapTokenCall(fenviviaPaymentMethodRequest, repository)
        val tokenSingle = a1_2.B(
            repository.apiService,
            repository.networkChecker,
            repository.userModelPrefs,
            tokenCall
        )
        a1_2.p(
            Subscriptions.subscribeSingle(
                SubscribeHookSingle(tokenSingle, LambdaConsumer(3) { _: Any? -> showNoConnection() }),
                { tokenModel: FenviviaTokenModel ->
                    val fenviviaToken = tokenModel.token

                    // With no store item set, the currency falls back to the US locale's code,
                    // "USD".
                    val currency = storeItem?.currency ?: Currency.getInstance(Locale.US).currencyCode

                    val context: NorbevexApp = AppContext.get()
                    val tokenProvider = com.braze.b_2(fenviviaToken)

                    val callback =
                        PurchaseVerifyCallback(this@PurchaseDetailsViewModel, currency)

                    // Callback, token provider and holder are replaced before the client is
                    // configured and before initialize runs.
                    fenviviaService.callback = callback
                    fenviviaService.tokenProvider = tokenProvider
                    val holder = FenviviaTokenHolder(fenviviaToken)
                    fenviviaService.tokenHolder = holder

                    val client = fenviviaService.apiClient
                    val token = holder.token

                    // The holder must yield a non-empty base URL; otherwise check throws "Token
                    // not set" before the client is touched.
                    check(!TextUtils.isEmpty(holder.baseUrl)) { "Token not set" }
                    val baseUrl = holder.baseUrl

                    client.token = token
                    client.baseUrl = baseUrl
                    // The token goes both on the client and as a Token-Authentication header on
                    // its HTTP client.
                    client.httpClient.addHeader("Token-Authentication", token)

                    // Drops the request, result and shared text from an earlier setup, so none of
                    // them carries over to the new token.
                    fenviviaService.cachedRequest = null
                    fenviviaService.cachedResult = null
                    FenviViaState.sharedText = ""

                    fenviviaService.initialize(currency, context, callback)

                    val registry = FenviViaState.subscriberRegistry
                    // Registers the service only if it is absent, so repeated token requests don't
                    // add it twice; the lookup holds the registry's lock.
                    val isContainsRequester = synchronized(registry) {
                        registry.subscriptions.containsKey(
                            fenviviaService
                        )
                    }
                    if (!isContainsRequester) {
                        registry.register(fenviviaService)
                    }

                    Log.d(
                        "e",
                        "Service setup with token" + fenviviaToken.substring(
                            fenviviaToken.length - 5,
                            fenviviaToken.length
                        )
                    )
                },
                { error: ApiError ->
                    handleThrowableDefault(error)
                    // Clears the no-connection state that was shown when the token request was
                    // subscribed.
                    hideNoConnection()
                }
            ),
            disposables
        )
    }

    fun handlePurchaseError(errorName: String?) {
        // Shipping payments never show a popup here. The error name, or empty if null, goes back
        // to the shipping screen instead.
        shippingPayment?.let {
            emitEvent(resultFlow, PurchaseDetailsEvent.RedirectToShippingWithResult(errorName.orEmpty()))
            return
        }

        // Maps error names to popup keys, e.g. "EXPIRED_CARD" gives "Checkout_date_error".
        // PICKUP_CARD and XSS_EXCEPTION share one key, and null or unknown names get the general
        // error.
        val message = when (errorName) {
            "INVALID_CARD_NUMBER" -> {
                "Checkout_card_error"
            }

            "CVV_ERROR" -> {
                "Checkout_cvv_error"
            }

            "EXPIRED_CARD" -> {
                "Checkout_date_error"
            }

            "PICKUP_CARD" -> {
                "Checkout_card_invalid"
            }

            "CARD_LOST_OR_STOLEN" -> {
                "Checkout_card_lost"
            }

            "XSS_EXCEPTION" -> {
                "Checkout_card_invalid"
            }

            "PROCESSING_TIMEOUT" -> {
                "Checkout_timeout_error"
            }

            else -> "Checkout_general_error"
        }

        val popup = PopupActions.withCallback(PopupRepository.instance.getPopup(message), NoOpIntConsumer)
        popupQueue.setLiveDataValue(Event(popup))
        // With no error name, the general checkout string is logged in its place.
        val error = errorName ?: StringResources.getString2(R.string.error_checkout_general)
        eventHandler.logError("exp_oops_went_wrong", error, StringResources.getString2(R.string.cart_event_store))
    }

    /**
     * Shipping payments and one-week delivery offers return early. They never mark the user as
     * purchased and never log the purchase-count or ecommerce events.
     */
    fun onPurchaseSuccess(isPaypal: Boolean) {
        val paymentMethod = selectedPaymentMethod.value
        paymentPrefs.setCount(paymentMethod.code)
        val shippingPayment = shippingPayment
        if (shippingPayment != null) {
            // The spin event is logged only for a positive shipping cost.
            if (shippingPayment.keyPrizesShippingCost > 0f) {
                eventHandler.logMachineSpin(
                    shippingPayment.shippingPrizesAmount,
                    Formatters.formatPrice(shippingPayment.keyPrizesShippingCost)
                )
            }
            emitEvent(resultFlow, PurchaseDetailsEvent.RedirectToShippingWithResult(null))
            return
        }
        if (itemSource == ItemSource.ONE_WEEK_DELIVERY_OFFER) {
            if (freeDelivery) {
                eventHandler.logBonus(BonusAnalytics.FREE_DELIVERY_PROFILE, purchaseCount)
            } else {
                eventHandler.logBonus(BonusAnalytics.ONE_WEEK_DELIVERY_FENVIVIA, purchaseCount)
            }
            emitEvent(resultFlow, PurchaseDetailsEvent.NavigateBack)
            return
        }
        userPrefs.setPurchased(true)

        // purchaseCount was read in purchase() before this purchase completed, so 0 means first, 1
        // second and 2 third; higher counts log nothing here.
        when(purchaseCount) {
            0 ->
            {
                logPurchaseEvent("exp_FTD")
                eventHandler.logTutorialStep(ClaimAnalytics.FIRST_PURCHASE)
            }
            1 -> {
                logPurchaseEvent("exp_STD")
                eventHandler.logTutorialStep(ClaimAnalytics.SECOND_PURCHASE)
            }
            2 -> { logPurchaseEvent("ttd") }
        }

        // Level data is read when the celebration callback runs, not when the event is emitted.
        emitEvent(resultFlow, PurchaseDetailsEvent.ZenriRen {
            val level = userLevelPrefs.getBlocked().value.toInt()
            val progress = userLevelPrefs.getGroups().value.toFloat()
            val maxLevel = isMaxLevel()
            val levelUpData = LevelUpData(progress, level, maxLevel)
            emitEvent(
                resultFlow,
                PurchaseDetailsEvent.StartCoinsAnimation(
                    levelUpData
                )
            )
        })


        val paypalResId = R.string.coin_store_paypal
        val creditCardResId = R.string.coin_store_credit_card

        val stringResId = if (isPaypal) paypalResId else creditCardResId
        val purchaseType = StringResources.getString2(stringResId)

        logPurchaseEvent("ecommerce_purchase", purchaseType)
        logPurchaseEvent("af_purchase")
        logPurchaseEvent("user_click_confirm_purchase")

        eventHandler.trackSession()

        storeItem?.let { storeItem ->
            eventHandler.logSkip(storeItem.id)
        }

        offerTrigger?.let {
            eventHandler.logDeepLink(it.eventName)
        }
    }

    fun purchase(
        cardNumber: String?,
        expirationDate: String?,
        cvv: String?,
        googlePay: Boolean,
        sdkResult: SdkResult?
    ) {
        // Refreshed before the request so that onPurchaseSuccess sees the count from before this
        // purchase.
        purchaseCount = userPrefs.purchaseCount()
        val creditCardModel = CreditCardModel(
            paymentPrefs.getTitle(),
            paymentPrefs.getNote()
        )
        val cardHolderModel = CardHolderModel(
            cvv,
            expirationDate,
            if (emailRequired) email else null
        )
        // Local copy lets the null check smart-cast the mutable property.
        val shippingPayment = shippingPayment
        // With Google Pay, card number and holder are left out and the saved payment model is
        // sent; a card purchase sends the reverse.
        val request = if (shippingPayment != null) {
            CreditCardRequestModel(
                shippingPayment.storeItemId,
                shippingPayment.subscriptionOfferId,
                if (googlePay) null else cardNumber,
                cardHolder = if (googlePay) null else cardHolderModel,
                payment = if (googlePay) creditCardModel else null,
                shippingOrderId = shippingPayment.shippingOrderId
            )
        } else {
            // With neither a shipping payment nor a store item, request stays null and nothing is
            // sent.
            storeItem?.let { item ->
                CreditCardRequestModel(
                    item.id,
                    item.subscriptionItemId,
                    if (googlePay) null else cardNumber,
                    currency = item.currency,
                    zipCode2 = Formatters.normalize(billingZip),
                    cardHolder = if (googlePay) null else cardHolderModel,
                    payment = if (googlePay) creditCardModel else null,
                    keyPrizes = saveCard,
                    country = billingCountry,
                    promoToken = itemSource?.value,
                    zipCode = shippingZip,
                    couponCode = couponCode,
                    referralCode = referralCode,
                    iapProduct = iapProduct
                )
            }
        }
        if (request != null) {
            val repository = storeRepository
            val purchaseCall = CreditCardPurchaseCall(request, repository)
            val purchaseSingle = a1_2.B(
                repository.apiService,
                repository.networkChecker,
                repository.userModelPrefs,
                purchaseCall
            )
            // No-connection state is shown on subscribe, and the event hook hides it on both
            // success and error.
            val subscribeHook = SubscribeHookSingle(purchaseSingle, FunctionConsumer(6) { _: Any? -> showNoConnection() })
            val eventHook = FunctionBiConsumer(1) { _: BalanceModel?, _: Throwable? -> hideNoConnection() }
            a1_2.p(
                Subscriptions.subscribeSingle(
                    EventHookSingle(subscribeHook, eventHook),
                    { _: BalanceModel ->
                        onPurchaseSuccess(false)
                        // Card type and last four digits are saved only when this purchase came
                        // with an SDK result.
                        sdkResult?.let {
                            val originCardType = sdkResult.cardType
                            val last4 = sdkResult.last4Digits
                            paymentPrefs.setNote(originCardType)
                            paymentPrefs.setTag(last4)
                        }
                    },
                    { error: ApiError ->
                        val errorName = error.fenviviaErrorName
                        // The popup or shipping redirect happens first; a report goes to the
                        // server only for a non-empty error name.
                        handlePurchaseError(errorName)
                        if (!errorName.isNullOrEmpty()) {
                            val source = StringResources.getString2(R.string.fenvivia)
                            val repo = storeRepository
                            val reportCall = ReportErrorCall(source, errorName)
                            // The report runs on the background scheduler and is delivered on
                            // main.
                            a1_2.p(
                                Subscriptions.subscribeCompletable(
                                    a1_2.A(repo.apiService, repo.networkChecker, repo.userModelPrefs, reportCall)
                                        .runOn(BackgroundSchedulers.background)
                                        .deliverOn(MainSchedulers.main()),
                                    ProcessPurchaseExceptionFunc(this)
                                ),
                                disposables
                            )
                        }
                    }
                ),
                disposables
            )
        }
    }
}
