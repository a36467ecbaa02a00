package analytics

import app.game.GameResult
import io.reactivex.Completable as RxSingle

/** Client statistics of a machine session: each call is one event of the session. */
interface AppAnalytics {
    fun logSpinEvent(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?)
    fun logSimpleEvent(machineId: String, item: String?)
    fun logParamEvent(machineId: String, item: String?, key: String?)
    fun logErrorEvent(machineId: String, item: String?)
    fun logDetailedEvent(machineId: String, event: String?, key: String?, videoStreamUrl: String)
    fun logSpinEventDelayed(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?)
    fun logPopupEvent(machineId: String, item: String?)
    fun logRewardEvent(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?)
    fun logScreenEvent(machineId: String, item: String?)
    fun getPendingEvents() : RxSingle
    fun logPurchaseEvent(machineId: String, item: String?, event: GameResult?, timeout: Long, key: String?)
    fun logNavigationEvent(machineId: String, item: String?)
    fun getFailedEvents() : RxSingle
    fun logTransactionEvent(machineId: String, item: String?, event: Long, server: GameResult?, timeout: String?, key: Int?)
    fun setTrackingEnabled(machineId: String, item: String?, enabled: Boolean)
    fun logTimedEvent(machineId: String, item: String?, timeout: Long)
}
