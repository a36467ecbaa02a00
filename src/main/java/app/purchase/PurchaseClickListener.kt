/*
 * Click listener for the checkout controls. Option 0 only switches the payment method to PayPal.
 * Any other option first asks the view model for payment permission. If allowed, it starts the
 * purchase path for the selected method: saved card, PayPal request, Google Pay data request or
 * new card. If not allowed, it shows a restricted-country popup. Every Rx subscription is added to
 * the view model's disposables.
 */
package app.purchase

import android.view.View
import androidx.lifecycle.viewModelScope
import app.norbevex.stringResource
import app.popup.PopupProvider
import app.rx.util.subscribeObservable
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.PaypalRequestModel
import com.synorio.norbevex.ui.bluesnappurchasedetails.PaymentMethod
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import com.synorio.norbevex.ui.bluesnappurchasedetails.PaypalUrlHandler
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsAction
import common.util.nullIfBlank
import kotlinx.coroutines.launch
import java.util.Currency
import java.util.Locale

class PurchaseClickListener(
    private val fragment: PurchaseDetailsFragment,
    private val option: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (option) {
            0 ->
                fragment.viewModel.changePaymentMethod(
                        PaymentMethod.PAYPAL
                )

            else ->
                with(fragment.viewModel) {

                    // showNoConnection runs on subscribe and is hidden again on each emission
                    // below. Errors from the permission check go to processException.
                    paymentPermission()
                        .doOnSubscribe {
                            showNoConnection()
                        }
                        .doOnError(this::processException)
                        .subscribeObservable {
                            hideNoConnection()
                            if (it.allowed) {
                                // A saved card takes priority only when CARD is selected and the
                                // email is valid. For example, CARD with no saved card and a valid
                                // email skips this branch and reaches purchaseWithCard at the end.
                                // If the email is invalid, no branch runs.
                                if (isCardSaved && selectedPaymentMethod.value == PaymentMethod.CARD && isEmailValid())
                                    purchase("", "", "", true, null)
                                else if (selectedPaymentMethod.value == PaymentMethod.PAYPAL) {
                                    // A shipping payment wins over a store item: when both are
                                    // set, the request uses the shipping ids, and currency and
                                    // coupon stay null. When neither is set the request is null,
                                    // so nothing is sent, but the click is still logged below.
                                    val paypalPaymentRequest = when {
                                        shippingPayment != null ->
                                            shippingPayment?.let { shipping ->
                                                PaypalRequestModel(
                                                        shipping.storeItemId,
                                                        shipping.subscriptionOfferId,
                                                        null,
                                                        null,
                                                        shippingId = shipping.shippingOrderId,
                                                )
                                            }
                                        storeItem != null ->
                                            storeItem?.let { item ->
                                                PaypalRequestModel(
                                                        item.id,
                                                        item.subscriptionItemId,
                                                        item.currency,
                                                        couponCode.nullIfBlank(),
                                                        shippingId = null,
                                                        isForBradeRa = args?.isForBradeRa,
                                                        jalmeMexId = args?.jalmeMexId,
                                                        itemSource = itemSource?.value,
                                                        storeBundleId = args?.storeBundleId,
                                                        ralneZaItemId = args?.ralneZaItemId,
                                                        tlpoId = args?.tlpoId
                                                )
                                            }
                                        else -> null
                                    }
                                    // PaypalUrlHandler receives the successful response. The view
                                    // is shown on subscribe and hidden after success or error.
                                    paypalPaymentRequest?.let {
                                        sendPaypalRequest(it)
                                                .doOnSubscribe { showNoConnection() }
                                                .doOnEvent { _, _ -> hideNoConnection() }
                                                .subscribeSingleWithError(
                                                        PaypalUrlHandler(this),
                                                        { throwable: Throwable ->
                                                            processException(
                                                                    throwable
                                                            )
                                                        }
                                                )
                                                .also { disposables.add(it) }
                                    }

                                    // This logs on every PayPal click, whether or not a request
                                    // was built.
                                    logPurchaseEvent(
                                        "user_click_continue_checkout",
                                        R.string.coin_store_paypal.stringResource
                                    )
                                } else if (selectedPaymentMethod.value == PaymentMethod.GOOGLE_PAY) {
                                    // The Google Pay request runs in viewModelScope, so it is tied
                                    // to the view model's lifetime. Each collected result is
                                    // re-emitted on googlePayResult.
                                    viewModelScope.launch {
                                        // The receiver is qualified because inside launch the
                                        // nearest receiver is the coroutine scope, and price must
                                        // come from the view model.
                                        val price = this@with.price.toFloat()
                                        val country = Locale.getDefault().country.uppercase(Locale.ROOT)
                                        // The country follows the device locale, but the currency
                                        // is always taken from Locale.US.
                                        val currencyCode = Currency.getInstance(Locale.US).currencyCode
                                        googlePayRepository.getPaymentDataRequest(country, price, currencyCode)
                                            .collect { result ->
                                                googlePayResult.emit(result)
                                            }
                                    }
                                } else if (isEmailValid()) {
                                    purchaseWithCard()
                                    logPurchaseEvent(
                                        "user_click_continue_checkout",
                                        R.string.coin_store_credit_card.stringResource
                                    )
                                }
                            } else {
                                // The permission was denied. The callback given to the popup emits
                                // Dismiss on pendingActions.
                                showPopup(PopupProvider.getPopup("restricted_country")) {
                                    emit(pendingActions, PurchaseDetailsAction.Dismiss)
                                }
                            }
                        }
                        .also { disposables.add(it) }
                }
        }

    }
}
