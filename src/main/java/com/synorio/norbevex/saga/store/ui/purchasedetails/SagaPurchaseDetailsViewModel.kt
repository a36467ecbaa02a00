/*
 * Drives the purchase-details screen for one store item by choosing a payment route, building the
 * matching request and launching it through SagaRepoUtils on the view model's scope. purchase()
 * picks one of three routes: the saved card, the PayPal request when the usingSavedCard flag is
 * set, or fetching cards and asking the SDK for a token with a FenviviaCallback bound to this view
 * model. submitPurchase lives in the companion and reads storeItem, couponCode, fromPopup, email
 * and usingSavedCard from the model passed in. storeItem is lateinit, so it must be assigned
 * before purchase() or changeCard() runs. Results reach the UI only through the posted viewState
 * and popup LiveData.
 */
package com.synorio.norbevex.saga.store.ui.purchasedetails

import a7.BaseViewModel
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvivia.androidapi.models.SdkRequest
import com.fenvivia.androidapi.models.SdkResult
import com.synorio.norbevex.saga.SagaInitializer
import com.synorio.norbevex.saga.api.model.SagaStoreAPIItemModel
import com.synorio.norbevex.saga.api.model.fenvivia.SagaCardHolderModel
import com.synorio.norbevex.saga.api.model.fenvivia.SagaCreditCardModel
import com.synorio.norbevex.saga.api.model.fenvivia.SagaCreditCardRequestModel
import com.synorio.norbevex.saga.api.model.fenvivia.SagaPaypalRequestModel
import com.synorio.norbevex.saga.store.models.ItemSource
import d5.BaseParams
import d8.StoreRepository
import g8.FenviviaCallback
import g8.PurchaseViewState
import g8.TokenRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m3.createPopupData
import m6.FirebasePopups
import androidx.lifecycle.viewModelScope
import p6.CardHolderRequest
import q6.SagaSettings
import app.user.api.UserDataSource as UserRepository
import t6.FenviviaPurchaseRepository
import ys.eventOf
import z1.FenviviaSdk

class SagaPurchaseDetailsViewModel(
        context: BaseParams,
        userRepository: UserRepository,
        private val storeRepository: StoreRepository,
        private val fenviviaPurchaseRepository: FenviviaPurchaseRepository)
    : BaseViewModel(context, userRepository) {

    private val fenviviaSdk = FenviviaSdk.instance
    private var couponCode: String? = null
    lateinit var storeItem: SagaStoreAPIItemModel
    private var amount = 0.0
    private var isSubmitting = false
    var fromPopup: Boolean = false
    lateinit var sdkRequest: SdkRequest
    val viewState: LiveData<PurchaseViewState> = MutableLiveData()
    val usingSavedCard: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Computed once when the view model is built, so card details saved later are not reflected
     * until a new instance is created.
     */
    val hasSavedCardDetails: Boolean = !SagaSettings.savedCardNumber().isBlank() && !SagaSettings.savedCardExpiry().isBlank()
    val isFeatureEnabled = SagaSettings.featureEnabled
    val emailRequired = SagaSettings.isEmailRequired()
    var email = ""

    fun showWelcomePopup() {
        val hasWelcomePopupShown = SagaSettings.isWelcomePopupShown()
        // The flag is set before the popup is posted, so the welcome popup is offered at most once
        // for as long as the settings keep this flag.
        if (!hasWelcomePopupShown) {
            SagaSettings.setWelcomePopupShown(true)
            // Loading(true) is posted from the lambda handed to createPopupData rather than right
            // away, unlike the branch for a popup already shown.
            post(popup, eventOf(createPopupData(FirebasePopups.getPopup("VIP_welcome_to_the_club_new")) {
                post(viewState, PurchaseViewState.Loading(true))
            }))
        } else {
            post(viewState, PurchaseViewState.Loading(true))
        }
    }

    fun changeCard() {
        clearErrorState()
        scope.launch {
            // A CardHolderRequest is sent only when remember-card is enabled; otherwise fetchCards
            // receives null.
            val cardHolderRequest = if(SagaSettings.isRememberCard()) CardHolderRequest() else null
            val fetchCards = fenviviaPurchaseRepository.fetchCards(cardHolderRequest)

            fetchCards.processResultAsync(
                    onSuccess = {
                        // Set up the FenviVia SDK on the view model's context once the cards are fetched
                        withContext(viewModelScope.coroutineContext) {
                            val body = it.body()
                            val currency = storeItem.currency
                            fenviviaSdk.createToken("", TokenRequest("", 0), currency, SagaInitializer.sdkToken(), FenviviaCallback(this@SagaPurchaseDetailsViewModel, currency))
                        }
                    },
                    onError = {
                        handleResource(it)
                    })
        }
    }

    fun setUsingSavedCard(value: Boolean) {
        post(usingSavedCard, value)
    }

    /**
     * Returns true whenever email is not required; when it is required, an empty email fails
     * before the pattern is checked.
     */
    fun isEmailValid() = !SagaSettings.isEmailRequired() || (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches())

    fun purchase() {
        when {
            // Branches are tried in order and only the first match runs. With saved details, the
            // flag off and a valid email, the saved card is used. If no branch matches, for
            // example when the email is invalid, nothing happens and no error is posted.
            hasSavedCardDetails && (usingSavedCard.value != true) && isEmailValid() -> submitPurchase(this, paymentSource = "", cardNumber = "", isSavedCard = true)

            (usingSavedCard.value == true) -> submitPurchase(this, paymentSource = "", cardNumber = "", isSavedCard = false)

            (isEmailValid()) -> changeCard()
        }
    }

    companion object {

        fun submitPurchase(model: SagaPurchaseDetailsViewModel, paymentSource: String = "", cardNumber: String = "", cardToken: String = "",
                         isSavedCard: Boolean = false, response: SdkResult? = null) {
            val retriesAmount = SagaSettings.retryCount
            model.clearErrorState()

            // The route depends on the usingSavedCard LiveData, not on isSavedCard, so the second
            // branch of purchase() always ends up here with the PayPal request.
            if (model.usingSavedCard.value == true) {
                val sagaPaypalRequestModel = SagaPaypalRequestModel(
                        itemId = model.storeItem.id,
                        currency = model.storeItem.currency,
                        coupon = model.couponCode,
                        itemSource = if (model.fromPopup) ItemSource.SAGA_POPUP.value else null
                )
                model.scope.launch { SagaRepoUtils.submitPaypal(model, sagaPaypalRequestModel) }
            } else {
                val creditCardModel = SagaCreditCardModel(SagaSettings.savedCardNumber(), SagaSettings.savedCardExpiry())
                // The email is attached only when the settings require it; otherwise the field is
                // null.
                val sagaCardHolderModel = SagaCardHolderModel(cardToken, cardNumber, if(model.emailRequired) model.email else null)
                // With isSavedCard true, only the stored card number and expiry are sent.
                // Otherwise the payment source and the cardholder with its token are sent and
                // cardModel is null.
                val sagaCreditCardRequestModel = SagaCreditCardRequestModel(
                        itemId = model.storeItem.id,
                        fenviviaPaymentSource = if(isSavedCard) null else paymentSource,
                        currency = model.storeItem.currency,
                        coupon = model.couponCode,
                        cardHolder = if(isSavedCard) null else sagaCardHolderModel,
                        cardModel = if (isSavedCard) creditCardModel else null,
                        itemSource = if (model.fromPopup) ItemSource.SAGA_POPUP.value else null
                )
                model.scope.launch { SagaRepoUtils.submitCard(model, sagaCreditCardRequestModel, response) }
            }
        }
    }

    fun showErrorPopup(errorCode: String?) {
        // A null code and any unlisted code both map to the general error popup, and PICKUP_CARD
        // and XSS_EXCEPTION share the invalid-card popup.
        val popupName: String = when (errorCode) {
            "CVV_ERROR" ->  "Checkout_cvv_error"
            "EXPIRED_CARD" -> "Checkout_date_error"
            "CARD_LOST_OR_STOLEN" -> "Checkout_card_lost"
            "PICKUP_CARD" -> "Checkout_card_invalid"
            "INVALID_CARD_NUMBER" -> "Checkout_card_error"
            "PROCESSING_TIMEOUT" -> "Checkout_timeout_error"
            null -> "Checkout_general_error"
            "XSS_EXCEPTION" -> "Checkout_card_invalid"
            else -> "Checkout_general_error"

        }

        val popup = FirebasePopups.getPopup(popupName)
        // this.popup is the inherited LiveData; the local val popup above shadows it, so the
        // qualifier is required.
        post(this.popup, eventOf(createPopupData(popup)))
    }
}
