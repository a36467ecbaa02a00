/*
 * Handles an activity result that carries Google Pay PaymentData. On RESULT_OK it reads the
 * payment data from the intent and, when the fragment's view model holds a shipping payment, sends
 * it through the view model's googlePayRepository. On success it finishes the purchase; on error
 * it passes the error to processException. Cancelled results, error results with a readable
 * status, and an OK result without readable payment data only call hideNoConnection.
 */
package app.purchase

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

class PaymentResultCallback(private val fragment: PurchaseDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                activityResult.data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { paymentData ->

                        val s = fragment.viewModel
                        // With no shipping payment the payment data is dropped, and the elvis
                        // below still does not fire, because the inner let yields Unit.
                        s.shippingPayment?.let { shippingPaymentModel ->
                            shippingPaymentModel.run {

                                val p = s.googlePayRepository.payWithGooglePay(
                                    storeItemId,
                                    subscriptionOfferId,
                                    shippingOrderId,
                                    paymentData
                                )
                                // showNoConnection runs when the Single is subscribed. doOnEvent
                                // calls hideNoConnection on both success and error, so the view is
                                // cleared whichever way the call ends.
                                val b =p.doOnSubscribe { s.showNoConnection() }
                                    .doOnEvent { _, _ -> s.hideNoConnection() }
                                    .subscribeSingleWithError(
                                        {
                                            // On success the progress and connection views are
                                            // cleared before the purchase counts as done.
                                            s.stopProcessing()
                                            s.hideNoConnection()
                                            s.onPurchaseSuccess(false)
                                                    },
                                                    { error ->
                                                            s.processException(
                                                                    error
                                                            )
                                                        }
                                        )
                                    // The subscription is kept in the view model's shared
                                    // disposables with its other subscriptions.
                                    s.disposables.add(b)
                            }
                        }
                        // Returning Unit keeps this let non-null when payment data was found. The
                        // elvis therefore runs only when the intent or its PaymentData is null.
                        Unit
                    }
                } ?: fragment.viewModel.hideNoConnection()
            }
            Activity.RESULT_CANCELED -> {
                fragment.viewModel.hideNoConnection()
            }
            // The view is hidden only when a status can be read from the intent. Any other result
            // code falls to the empty branch and does nothing.
            AutoResolveHelper.RESULT_ERROR -> {
                AutoResolveHelper.getStatusFromIntent(activityResult.data)?.let {
                    fragment.viewModel.hideNoConnection()
                }
            }
            else -> { }
        }
    }
}
