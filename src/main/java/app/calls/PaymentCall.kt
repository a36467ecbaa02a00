/*
 * Creates a payment through the API service, or calls emptyPayment when no payment model is given.
 * The payment's environment depends on the developer prefs' logged-in flag.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.store.PaymentModel

class PaymentCall(
  private val payment: PaymentModel?,
  private val repository: CheckoutController
) : (NorbevexApi) -> Any? {

  override fun invoke(service: NorbevexApi): Any? {
    return if (payment == null) {
      service.emptyPayment()
    } else {
      service.createPayment(
        payment.paymentEnvironment(
          repository.developerPrefs.isLoggedIn()
        )
      )
    }
  }
}
