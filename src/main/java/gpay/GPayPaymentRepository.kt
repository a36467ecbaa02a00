/*
 * Contract for Google Pay payments: fetch the current order, create a payment, and submit
 * PaymentData. The amount is a Float when creating but a String when submitting.
 */
package gpay

import app.result.Outcome
import com.google.android.gms.wallet.PaymentData
import uw.g_2
import ws.p_2

interface GPayPaymentRepository {

    fun getCurrentOrder(): g_2<Outcome>

    fun createPayment(orderId: String, value: Float, currency: String): g_2<*>

    fun submitGPayPayment(orderId: String, value: String, currency: String, paymentData: PaymentData): p_2
}
