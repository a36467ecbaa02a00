/*
 * Exposes payment creation and payment state as Kotlin Flows of unspecified element type.
 */
package gpay

import kotlinx.coroutines.flow.Flow

interface PaymentFlowApi {
    fun createPaymentFlow(orderId: String, value: Float, currency: String): Flow<*>
    fun getPaymentState(): Flow<*>
}
