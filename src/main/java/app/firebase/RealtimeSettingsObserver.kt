package app.firebase

import app.firebase2.ValueFlowProducer
import flows.valueFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeRealtimeSettings(
) {
    valueFlow(
        ValueFlowProducer<Boolean?>(
            "settings",
            "REFUND_DOESNT_MOVE_NETWORK_ERROR",
            null,
            true
        )
    ).collect {
        val pair = it as Pair<*, *>
        // A missing or null value is stored as false, so the flag is only true when the node holds
        // true.
        FirebaseSettings.refundDoesntMoveNetworkError = (pair.second as Boolean?) ?: false
    }
}
