/*
 * Adapts the AppAnalytics interface onto an AnalyticsTracker by forwarding each call to one
 * tracker method, keeping no state of its own and needing no call order. Most methods pass their
 * arguments through unchanged. A few reorder them, and logTransactionEvent turns an integer code
 * into a message before forwarding.
 */
package clientstats

import analytics.AppAnalytics
import app.analytics5.AnalyticsTracker
import app.game.GameResult
import io.reactivex.Completable as RxSingle

class ClientStatisticsForwarder(
    private val clientStatisticRepository: AnalyticsTracker
) : AppAnalytics {

    override fun logSpinEvent(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?) {
        return clientStatisticRepository.trackTimed(machineId,item,event,timeout,key)
    }

    override fun logSimpleEvent(machineId: String, item: String?) {
        return clientStatisticRepository.trackSimple(machineId,item)
    }

    override fun logParamEvent(machineId: String, item: String?, key: String?) {
        // Item and key swap places here, so the tracker receives (machineId, key, item) rather
        // than the interface's order.
        return clientStatisticRepository.trackWithLabel(machineId,key,item)
    }

    override fun logErrorEvent(machineId: String, item: String?) {
        return clientStatisticRepository.trackOnce(machineId,item)
    }

    override fun logDetailedEvent(machineId: String, event: String?, key: String?, videoStreamUrl: String) {
        // Event goes first and machineId second, so the interface's first two arguments reach the
        // tracker in swapped positions.
        return clientStatisticRepository.trackWithTwoLabels(event,machineId,key,videoStreamUrl)
    }

    override fun logSpinEventDelayed(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?) {
        return clientStatisticRepository.trackTimedAndFlush(machineId,item,event,timeout,key)
    }

    override fun logPopupEvent(machineId: String, item: String?) {
        return clientStatisticRepository.trackScreen(machineId,item)
    }

    override fun logRewardEvent(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?) {
        return clientStatisticRepository.trackTimedAsync(machineId,item,event,timeout,key)
    }

    override fun logScreenEvent(machineId: String, item: String?) {
        return clientStatisticRepository.trackCompletion(machineId,item)
    }

    /**
     * RxSingle is an import alias for io.reactivex.Completable, so the tracker's Completable is
     * returned as is.
     */
    override fun getPendingEvents(): RxSingle = clientStatisticRepository.getPendingEvents()

    override fun logPurchaseEvent(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?) {
        return clientStatisticRepository.trackTimedQueued(machineId,item,event,timeout,key)
    }

    override fun logNavigationEvent(machineId: String, item: String?) {
        return clientStatisticRepository.trackError(machineId,item)
    }

    override fun getFailedEvents(): RxSingle = clientStatisticRepository.getSentEvents()

    override fun logTransactionEvent(machineId: String, item: String?, event: Long, server: GameResult?, timeout: String?, key: Int?) {
        // The key selects a fixed message: 0, 1 and 2 give the camera, UDP and TCP texts, and any
        // other value, including null, sends null. For example, key = 2 forwards "TCP error" as
        // the last argument.
        return clientStatisticRepository.trackFull(machineId,item,event,server,timeout,when (key) {
            0 -> "Camera is not available"
            1 -> "UDP error"
            2 -> "TCP error"
            else -> null
        })
    }

    override fun setTrackingEnabled(machineId: String, item: String?, enabled: Boolean) {
        return clientStatisticRepository.trackFlag(machineId,item,enabled)
    }

    override fun logTimedEvent(machineId: String, item: String?, timeout: Long) {
        return clientStatisticRepository.trackWithValue(machineId,item,timeout)
    }
}
