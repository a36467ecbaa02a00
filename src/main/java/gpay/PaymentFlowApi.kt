package gpay

import uw.b_2

/**
 * Starts a payment flow for an order and reports its state.
 */
interface PaymentFlowApi {
    fun createPaymentFlow(orderId: String, value: Float, currency: String): b_2
    fun getPaymentState(): b_2
}
