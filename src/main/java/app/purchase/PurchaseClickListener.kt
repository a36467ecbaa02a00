package app.purchase

import android.view.View
import androidx.lifecycle.viewModelScope
import app.norbevex.stringResource
import app.popup.PopupProvider
import app.rx.util.addToDisposables
import app.rx.util.subscribeObservable
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.store.PaypalRequestModel
import com.synorio.norbevex.ui.bluesnappurchasedetails.PaymentMethod
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import common.util.ConsumableValue
import common.util.nullIfBlank
import kotlinx.coroutines.launch
import java.util.Currency
import java.util.Locale

/**
 * Click handler for the purchase screen; option 0 switches to PayPal, any other value runs the
 * checkout flow.
 */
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

                    // Checkout always starts with a country check; nothing is charged when the
                    // country is not allowed.
                    repositoryStore.getIsAllowedCountry()
                        .doOnSubscribe {
                            // The no-connection view shows while the check is in flight and is
                            // hidden once a result arrives.
                            showNoConnection()
                        }
                        .doOnError(this::processException)
                        .subscribeObservable {
                            hideNoConnection()
                            if (it.allowed) {
                                // On an impression with a filled card form, pay is called with
                                // blank card fields and the flag set to true.
                                if (isImpression && paymentMethod.value == PaymentMethod.CARD && isCreditCardFormFilled())
                                    pay("", "", "", true, null)
                                else if (paymentMethod.value == PaymentMethod.PAYPAL) {
                                    // The user JWT is stored as paypalToken before the PayPal
                                    // request is built.
                                    paypalToken = userModelPrefs.getUserJwt()
                                    // A shipping payment takes precedence over an item payment;
                                    // with neither, no request is sent, but the click is still
                                    // logged.
                                    val paypalPaymentRequest = when {
                                        getShippingPaymentModel != null ->
                                            getShippingPaymentModel?.let { shipping ->
                                                PaypalRequestModel(
                                                        shipping.storeItemId,
                                                        shipping.subscriptionOfferId,
                                                        null,
                                                        null,
                                                        null,
                                                        shipping.shippingOrderId,
                                                )
                                            }
                                        getPaymentModel != null ->
                                            getPaymentModel?.let { item ->
                                                PaypalRequestModel(
                                                        item.id,
                                                        item.subscriptionItemId,
                                                        item.currency,
                                                        nullIfBlank(
                                                                couponCode
                                                        ),
                                                        null,
                                                        null,
                                                        subscribe,
                                                        purchaseOrigin,
                                                        itemSource?.value,
                                                        promotionId,
                                                        campaignId,
                                                        clickId
                                                )
                                            }
                                        else -> null
                                    }
                                    // A null request skips the network call entirely.
                                    paypalPaymentRequest?.let {
                                        repositoryStore.sendPaypalRequest(it)
                                                .doOnSubscribe { showNoConnection() }
                                                .doOnEvent { _, _ -> hideNoConnection() }
                                                .subscribeSingleWithError(
                                                        { paypalUrl -> openPaypal(paypalUrl) },
                                                        { throwable: Throwable ->
                                                            processException(
                                                                    throwable
                                                            )
                                                        }
                                                )
                                                .addToDisposables(disposables)
                                    }

                                    logClawAnalyticsEvent(
                                        "user_click_continue_checkout",
                                        R.string.coin_store_paypal.stringResource
                                    )
                                } else if (paymentMethod.value == PaymentMethod.GOOGLE_PAY) {
                                    // Google Pay runs in the view model scope, so collection stops
                                    // when that scope is cleared.
                                    viewModelScope.launch {
                                        paypalToken = userModelPrefs.getUserJwt()
                                        val price = totalPrice.toFloat()
                                        // Country comes from the device locale, but the currency
                                        // is always that of Locale.US.
                                        val country = Locale.getDefault().country.uppercase(Locale.ROOT)
                                        val currencyCode = Currency.getInstance(Locale.US).currencyCode
                                        googlePayRepository.getPaymentDataRequest(country, price, currencyCode)
                                            .collect { result ->
                                                emitValue(googlePayState, result)
                                            }
                                    }
                                } else if (isCreditCardFormFilled()) {
                                    purchaseWithCard()
                                    logClawAnalyticsEvent(
                                        "user_click_continue_checkout",
                                        R.string.coin_store_credit_card.stringResource
                                    )
                                }
                            } else {
                                // In a restricted country a popup is shown, and dismissing it
                                // closes the details page.
                                showPopup(
                                        ConsumableValue(
                                                PopupProvider.getPopup("restricted_country") to {
                                                    hideDetailsPage()
                                                }
                                        )
                                )
                            }
                        }
                        .addToDisposables(disposables)
                }
        }

    }
}
