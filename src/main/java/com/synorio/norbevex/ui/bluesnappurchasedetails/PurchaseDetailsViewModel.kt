/*
 * Drives a checkout screen that pays for either a store item or a shipping payment. setUp has to
 * run first: it copies the screen arguments into the fields that purchase, onPurchaseSuccess,
 * purchaseResult and formattedTotal read, and it records the VIP state from before the payment. A
 * card payment starts in purchaseWithCard, which fetches a token and initialises the Fenvivia
 * service with a PurchaseVerifyCallback. purchase sends the order, built from the entered card or
 * the saved card data, and its outcome goes to onPurchaseSuccess or handlePurchaseError. Results
 * reach the screen as actions on pendingActions, while loading, payment method and Google Pay
 * state are held in state flows.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import app.analytics2.BonusAnalytics
import app.analytics2.ClaimAnalytics
import analytics.EventHandler
import analytics.StoreAnalytics
import android.util.Log
import android.util.Patterns
import app.AppContext
import app.norbevex.viewmodel.BaseViewModel
import app.session.FenviViaState
import com.fenvivia.androidapi.models.SdkRequest
import com.fenvivia.androidapi.models.SdkResult
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.BalanceModel
import com.synorio.norbevex.model.api.store.FenviviaTokenModel
import com.synorio.norbevex.model.api.store.CardHolderModel
import com.synorio.norbevex.model.api.store.CreditCardModel
import com.synorio.norbevex.model.api.store.CreditCardRequestModel
import com.synorio.norbevex.model.api.user.ErrorModel
import com.synorio.norbevex.model.api.store.PaypalRequestModel
import com.synorio.norbevex.model.api.store.PaypalUrlModel
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import app.purchase.PurchaseDetailsFragmentArgs
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import com.google.android.play.core.assetpacks.a1_2
import cache.CacheStore as ProfileHelper
import api.error.ApiError
import app.callbacks.PaymentState
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import app.rx.util.subscribeCompletableWithErrorDefault
import app.rx.util.subscribeSingleWithError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import app.dialog.LevelUpData
import app.prefs.FlagPrefs as DeveloperPrefs
import app.prefs.SessionStore as LoginPrefs
import app.prefs.PrefsProvider as NetworkPrefs
import app.prefs3.PaymentPrefs
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.prefs.UserStore as UserModelPrefs
import app.prefs.SyncState as VolumePrefs
import app.norbevex.StringResources
import common.SoundManager
import common.util.formatPrice
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.calls.StoreRepository
import app.result.UiResult
import com.synorio.norbevex.model.api.store.AllowedModel
import googlepay.GoogleGPayBluesnapRepository
import gpay.GPayOrderApi
import io.reactivex.Single
import restclient.RestClient

/**
 * Holds checkout state for a store item or shipping payment. It fetches the payment token, sends
 * card or Google Pay purchases, and emits navigation events on pendingActions.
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
    val profileHelper: ProfileHelper,
    restClient: RestClient
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    /**
     * When its currency is non-empty, that currency is used by the token setup and formattedTotal;
     * otherwise both fall back to the US currency code.
     */
    var storeItem: StoreItemApiModel? = null
    /**
     * Its event name is logged as a deep link, but only after a normal item purchase succeeds.
     */
    var offerTrigger: TimeLimitedPersonalOfferTrigger? = null
    /**
     * ONE_WEEK_DELIVERY_OFFER makes onPurchaseSuccess log a bonus and navigate back instead of
     * running the normal item flow; its value is also sent with item orders.
     */
    var itemSource: ItemSource? = null
    /**
     * Set from userModelPrefs at the start of purchase; onPurchaseSuccess maps 0, 1 and 2 to
     * first, second and third purchase events and passes it to the bonus logs.
     */
    var purchaseCount: Int = 0
    /**
     * When set, it takes precedence over storeItem: the order uses its ids, and both success and
     * failure redirect to shipping instead of the item flow.
     */
    var shippingPayment: ShippingPaymentModel? = null
    /**
     * Also sent as text as the last field of every purchase event, for example 4.99 becomes
     * "4.99".
     */
    var price: Double = 0.0
    /**
     * Sent as couponId only on store item orders, never on shipping ones.
     */
    var couponCode: String? = null
    var referralCode: String? = null
    var iapProduct: String? = null
    /**
     * Comes from args.shippingOfferFromProfile and is only read for the one-week delivery offer,
     * where it picks which bonus is logged.
     */
    var freeDelivery = false
    val fenviviaService = FenviViaState.instance
    /**
     * Set to true when a card payment starts and back to false in stopProcessing.
     */
    val isProcessing = AtomicBoolean(false)
    var sdkRequest: SdkRequest? = null
    var saveCard = false
    var billingCountry: String? = null
    /**
     * Read once from paymentPrefs when the view model is built.
     */
    val isCardSaved = paymentPrefs.isReady
    var billingZip: String? = null
    var shippingZip: String? = null
    val isLoading = MutableStateFlow(false)
    val paymentState = MutableStateFlow<PaymentState>(PaymentState.Loading)
    /**
     * Starts as CARD; its code is stored as the last used method when a purchase succeeds.
     */
    val selectedPaymentMethod = MutableStateFlow(PaymentMethod.CARD)
    /**
     * Fixed at construction, while isEmailValid reads the email-required flag again on every call.
     */
    val emailRequired = developerPrefs.isEmailRequired
    /**
     * Sent with a card order only when emailRequired is true; isEmailValid checks its format.
     */
    var email = ""
    /**
     * Created with no replay or buffer, so an action sent while nothing collects is not kept for a
     * later collector.
     */
    val pendingActions = MutableSharedFlow<PurchaseDetailsAction>()

    /** Google Pay: whether it can be used (its button shows), and the payment sheet's requests. */
    val googlePayRepository = GoogleGPayBluesnapRepository(AppContext.get(), restClient.create(GPayOrderApi::class.java))
    val isGooglePayEnabled = MutableStateFlow(false)
    val googlePayResult = MutableSharedFlow<UiResult>()

    /** Set once this screen's purchase went through. */
    var isPurchased = false

    /** Whether the VIP welcome was shown on this screen, and whether one is still to show. */
    val vipWelcomeShown = AtomicBoolean(false)
    val pendingVipWelcome = AtomicBoolean(false)

    init {
        // Starts watching the connection as soon as the view model is built, which is before setUp
        // can run.
        startObservingNetworkConnection()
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
        // The item is converted for analytics, and price goes last as text, after up to four
        // extras.
        storeItem?.let {
            eventHandler.logGameEvent(
                eventName,
                StoreAnalytics.toAnalytics(it),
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
        return !developerPrefs.isEmailRequired || (!email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches())
    }

    /**
     * The token is fetched on the io scheduler and handled on the main thread, and the
     * subscription is added to disposables.
     */
    fun requestFenviviaToken() {
        val repository = storeRepository
        val tokenSingle = a1_2.callApi(
            repository.norbevexApi,
            repository.networkPrefs,
            repository.userModelPrefs
        ) { api -> api.getFenviviaToken() }
        a1_2.addDisposable(
            tokenSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showNoConnection() }
                .subscribeSingleWithError(
                { tokenModel: FenviviaTokenModel ->
                    val fenviviaToken = tokenModel.token

                    // A null or empty item currency falls back to Currency.getInstance(Locale.US),
                    // which gives "USD"; formattedTotal uses the same rule.
                    val currency = storeItem?.currency?.takeIf { it.isNotEmpty() }
                        ?: Currency.getInstance(Locale.US).currencyCode

                    val context: NorbevexApp = AppContext.get()

                    // The callback is built with the same resolved currency that is passed to
                    // initialize.
                    val callback =
                        PurchaseVerifyCallback(this@PurchaseDetailsViewModel, currency)

                    // Callback and token are replaced before initialize runs; the request of an
                    // earlier setup is dropped, so it does not carry over to the new token.
                    fenviviaService.callback = callback
                    fenviviaService.token = fenviviaToken
                    fenviviaService.sdkRequest = null

                    // initialize receives the same callback object that was just assigned to the
                    // service.
                    fenviviaService.initialize(currency, context, callback)

                    // Only the last five characters of the token are logged; a token shorter than
                    // five characters is logged whole.
                    Log.d(
                        "e",
                        "Service setup with token" + fenviviaToken.takeLast(5)
                    )
                },
                { error: ApiError ->
                    processException(error)
                    // On failure, the no-connection state is hidden again after the error has been
                    // processed.
                    hideNoConnection()
                }
            ),
            disposables
        )
    }

    /**
     * A shipping payment screen gets the error name back (empty for null), with no popup and no
     * failure log here; an item screen maps the name to a popup key instead.
     */
    fun handlePurchaseError(errorName: String?) {
        shippingPayment?.let {
            sendEvent(pendingActions, PurchaseDetailsAction.RedirectToShippingWithResult(errorName.orEmpty()))
            return
        }

        // Unknown or null names fall to Checkout_general_error, and PICKUP_CARD and XSS_EXCEPTION
        // share one key; for example "EXPIRED_CARD" shows Checkout_date_error.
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

        showPopup(stringsAndPopupsInteractor.getPopup(message), NoOpIntConsumer)
        // The failure log uses the raw error name, or the general checkout error text when the
        // name is null.
        val error = errorName ?: StringResources.getString(R.string.error_checkout_general)
        eventHandler.logPurchaseFailure("exp_oops_went_wrong", error, StringResources.getString(R.string.cart_event_store))
    }

    /**
     * isPurchased and the remembered payment method are set before any branch, so shipping and
     * delivery-offer purchases record them too.
     */
    fun onPurchaseSuccess(isPaypal: Boolean) {
        isPurchased = true
        val paymentMethod = selectedPaymentMethod.value
        paymentPrefs.lastUsedPaymentMethod = paymentMethod.code
        val shippingPayment = shippingPayment
        if (shippingPayment != null) {
            // The shipping purchase is logged only when the key prizes shipping cost is positive.
            if (shippingPayment.keyPrizesShippingCost > 0f) {
                eventHandler.logShippingPurchase(
                    shippingPayment.shippingPrizesAmount,
                    shippingPayment.keyPrizesShippingCost.toString()
                )
            }
            sendEvent(pendingActions, PurchaseDetailsAction.RedirectToShippingWithResult(null))
            return
        }
        // Returns before paid is set and before the numbered purchase events, so this offer counts
        // toward none of them.
        if (itemSource == ItemSource.ONE_WEEK_DELIVERY_OFFER) {
            if (freeDelivery) {
                eventHandler.logBonus(BonusAnalytics.FREE_DELIVERY_PROFILE, purchaseCount)
            } else {
                eventHandler.logBonus(BonusAnalytics.ONE_WEEK_DELIVERY_FENVIVIA, purchaseCount)
            }
            sendEvent(pendingActions, PurchaseDetailsAction.NavigateBack)
            return
        }
        // Reached only for normal item purchases, after the shipping and delivery-offer branches
        // have returned.
        userModelPrefs.paid.set(true)

        // Uses the count stored when purchase started; a count above 2 logs no numbered event.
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

        // The lambda reads the level data only when the screen runs it, and then sends the coins
        // animation through the same stream.
        sendEvent(pendingActions, PurchaseDetailsAction.ZenriRen {
            val level = userLevelPrefs.blocked.value
            val progress = userLevelPrefs.groups.value
            // Whether the user was a VIP before this purchase: a new VIP is welcomed to the club.
            val levelUpData = LevelUpData(level, progress, wasVip)
            sendEvent(
                pendingActions,
                PurchaseDetailsAction.StartCoinsAnimation(
                    levelUpData
                )
            )
        })


        val paypalResId = R.string.coin_store_paypal
        val creditCardResId = R.string.coin_store_credit_card

        // purchase always passes false, so its orders use the credit card label.
        val stringResId = if (isPaypal) paypalResId else creditCardResId
        val purchaseType = StringResources.getString(stringResId)

        // Only the ecommerce event carries the payment type as its label.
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

    /**
     * Builds one order request and sends it. With googlePay, the typed card number and cardholder
     * are left out, and the saved card type and last four digits are sent instead.
     */
    fun purchase(
        cardNumber: String?,
        expirationDate: String?,
        cvv: String?,
        googlePay: Boolean,
        sdkResult: SdkResult?
    ) {
        // Read before the order is sent, so onPurchaseSuccess sees the count stored when this call
        // started.
        purchaseCount = userModelPrefs.purchasesCount
        val creditCardModel = CreditCardModel(
            paymentPrefs.cardFourDigits.orEmpty(),
            paymentPrefs.cardType.orEmpty()
        )
        // The email is included only when emailRequired was true at construction; otherwise it is
        // null.
        val cardHolderModel = CardHolderModel(
            cvv.orEmpty(),
            expirationDate.orEmpty(),
            if (emailRequired) email else null
        )
        val shippingPayment = shippingPayment
        // A shipping payment takes precedence. With neither a shipping payment nor an item set,
        // request is null and no call is made.
        val request = if (shippingPayment != null) {
            CreditCardRequestModel(
                shippingPayment.storeItemId,
                shippingPayment.subscriptionOfferId,
                if (googlePay) null else cardNumber,
                cardholder = if (googlePay) null else cardHolderModel,
                creditCard = if (googlePay) creditCardModel else null,
                shippingId = shippingPayment.shippingOrderId
            )
        } else {
            // Item orders also carry the currency, coupon, item source and the offer ids from
            // args; the args values are null if setUp has not run.
            storeItem?.let { item ->
                CreditCardRequestModel(
                    item.id,
                    item.subscriptionItemId,
                    if (googlePay) null else cardNumber,
                    currencyId = item.currency,
                    couponId = couponCode,
                    cardholder = if (googlePay) null else cardHolderModel,
                    creditCard = if (googlePay) creditCardModel else null,
                    isForBradeRa = args?.isForBradeRa,
                    jalmeMexId = args?.jalmeMexId,
                    itemSource = itemSource?.value,
                    storeBundleId = args?.storeBundleId,
                    ralneZaItemId = args?.ralneZaItemId,
                    skinId = args?.skinId,
                    tlpoId = args?.tlpoId
                )
            }
        }
        if (request != null) {
            val repository = storeRepository
            // The device id, the request and the payment environment are all passed to
            // createCreditCardOrder.
            val purchaseSingle = a1_2.callApi(
                repository.norbevexApi,
                repository.networkPrefs,
                repository.userModelPrefs
            ) { api -> api.createCreditCardOrder(StringResources.deviceUuid(), request, paymentEnvironment()) }
            // The call runs on io and delivers on the main thread; doOnEvent hides the
            // no-connection state on both success and error.
            a1_2.addDisposable(
                purchaseSingle
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showNoConnection() }
                    .doOnEvent { _: BalanceModel?, _: Throwable? -> hideNoConnection() }
                    .subscribeSingleWithError(
                    { _: BalanceModel ->
                        onPurchaseSuccess(false)
                        // The SDK's card type and last four digits are stored only after success
                        // handling, so a later Google Pay order sends this card's details.
                        sdkResult?.let {
                            val originCardType = sdkResult.cardType
                            val last4 = sdkResult.last4Digits
                            paymentPrefs.cardType = originCardType
                            paymentPrefs.cardFourDigits = last4
                        }
                    },
                    { error: ApiError ->
                        val errorName = error.fenviviaErrorName
                        handlePurchaseError(errorName)
                        // Only named errors are also reported to the server, tagged with the
                        // fenvivia source string; if that report fails, the error goes to
                        // processException.
                        if (!errorName.isNullOrEmpty()) {
                            val source = StringResources.getString(R.string.fenvivia)
                            val repo = storeRepository
                            a1_2.addDisposable(
                                a1_2.callApiCompletable(repo.norbevexApi, repo.networkPrefs, repo.userModelPrefs) { api ->
                                    api.sendLog(ErrorModel(externalSource = source, details = errorName))
                                }
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeCompletableWithErrorDefault { processException(it) },
                                disposables
                            )
                        }
                    }
                ),
                disposables
            )
        }
    }

    /** Takes over what the screen was opened for: the item or shipping payment and its origin. */
    fun setUp(args: PurchaseDetailsFragmentArgs) {
        this.args = args
        // Recorded before any purchase, so purchaseResult can detect a new VIP: false here and
        // true afterwards gives becomeVip true.
        wasVip = userModelPrefs.isVip.value
        storeItem = args.storeItemApiModel
        shippingPayment = args.shippingPaymentModel
        offerTrigger = args.timeLimitedPersonalOfferTrigger
        itemSource = args.itemSource
        couponCode = args.coupon
        // Only decides which bonus is logged for the one-week delivery offer.
        freeDelivery = args.shippingOfferFromProfile
        // A shipping payment is charged its shipping total; an item its price.
        price = args.shippingPaymentModel?.shippingCostTotal?.toDouble()
            ?: args.storeItemApiModel?.price?.toDouble()
            ?: 0.0
    }

    /** The arguments the screen was opened with, and whether the user was a VIP then. */
    var args: PurchaseDetailsFragmentArgs? = null
    var wasVip = false

    /** Whether PayPal may be offered to this user. */
    val isPaypalAvailable: Boolean
        get() = paymentPrefs.isPaypalAllowed

    /** The total to pay, with the item's currency. */
    fun formattedTotal(): String = formatPrice(
        storeItem?.currency?.takeIf { it.isNotEmpty() } ?: Currency.getInstance(Locale.US).currencyCode,
        price.toString()
    )

    fun changePaymentMethod(method: PaymentMethod) {
        // Plays the tap sound before the selected method changes.
        soundManager.playTap()
        updateValue(selectedPaymentMethod, method)
    }

    /** Creates the PayPal order; the answer carries the page to pay on. */
    fun sendPaypalRequest(request: PaypalRequestModel): Single<PaypalUrlModel> {
        // The caller subscribes; the returned Single runs on io and delivers its result on the
        // main thread.
        val repository = storeRepository
        return a1_2.callApi(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs) { api ->
            api.createPaypalOrder(request)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** What a finished purchase of this screen's item means to the screen that opened it. */
    fun purchaseResult(): GeneralPurchaseResult = GeneralPurchaseResult.resolve(
        becomeVip = !wasVip && userModelPrefs.isVip.value,
        bradeRa = args?.isForBradeRa == true,
        jalmeMexId = args?.jalmeMexId,
        storeBundleId = args?.storeBundleId,
        trigger = offerTrigger,
        source = itemSource,
        subscriptionOfferType = null,
        skinId = args?.skinId,
        unlockedFullNorbevexExperience = false,
        isDemoModeWasActivatedBeforePurchase = false
    )

    /** Asks the server whether payments are allowed in the user's country. */
    fun paymentPermission(): Single<AllowedModel> =
        storeRepository.norbevexApi.getPaymentPermission()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun setLoading(loading: Boolean) {
        updateValue(isLoading, loading)
    }

    /** Ends a payment attempt: the screen leaves its loading state. */
    fun stopProcessing() {
        // Clears the processing flag set by purchaseWithCard, together with the loading flag and
        // the no-connection state.
        isProcessing.set(false)
        updateValue(isLoading, false)
        hideNoConnection()
    }

    /** Records that the payment failed for a general (not card-specific) reason. */
    fun showGeneralErrorState() {
        // Unlike handlePurchaseError, this only logs and shows no popup.
        eventHandler.logPurchaseFailure(
            "exp_oops_went_wrong",
            StringResources.getString(R.string.error_checkout_general),
            StringResources.getString(R.string.cart_event_store)
        )
    }

    /** Shows [message] in an error popup; no message shows the store's general error. */
    fun showError(message: String?) {
        // A null, empty or blank message falls back to the general store error.
        val text = message?.takeIf { it.isNotBlank() } ?: StringResources.getString(R.string.coin_store_error_general)
        showPopup(StringResources.getString(text, ""), NoOpIntConsumer)
    }

    /** Starts the card payment in the Fenvivia checkout (its result comes back to the screen). */
    fun purchaseWithCard() {
        // The flag is set before the token request, and only stopProcessing clears it.
        isProcessing.set(true)
        requestFenviviaToken()
    }

    /** The payment environment the orders are made in: the sandbox when debug payments are on. */
    fun paymentEnvironment(): String = StringResources.getString(
        if (developerPrefs.isDebugPayment) R.string.developer_sandbox else R.string.developer_prod
    )

    /** Hands the action to the screen through the given stream. */
    fun emit(actions: MutableSharedFlow<PurchaseDetailsAction>, action: PurchaseDetailsAction) {
        // Forwards the action to sendEvent unchanged.
        sendEvent(actions, action)
    }
}
