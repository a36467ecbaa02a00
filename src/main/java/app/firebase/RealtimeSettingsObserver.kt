/*
 * Collects a callbackFlow built by valueFlowProducer and copies each emitted Pair's second element
 * into FirebaseSettings.refundDoesntMoveNetworkError.
 */
package app.firebase

import app.firebase2.valueFlowProducer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeRealtimeSettings(
) {
    callbackFlow {
        valueFlowProducer("settings", true, "REFUND_DOESNT_MOVE_NETWORK_ERROR")
    }.collect {
        val pair = it as Pair<*, *>
        // A null or missing value is stored as false.
        FirebaseSettings.refundDoesntMoveNetworkError = (pair.second as Boolean?) ?: false
    }
}
