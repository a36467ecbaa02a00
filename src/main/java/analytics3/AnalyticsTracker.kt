/*
 * Declares the analytics logging contract: every log method takes a category string plus an action
 * or type string, and the variants add a label, a string or numeric value, a duration, a
 * GameResult, an extra parameter or a nullable timestamp. None of the log methods returns a value,
 * so callers cannot see whether an event was delivered.
 */
package analytics3

import io.reactivex.Completable
import com.synorio.norbevex.model.firebase.game.GameResult

interface AnalyticsTracker {
    fun logDetailedEvent(category: String, action: String, label: String, value: String)
    fun logErrorEvent(category: String, action: String)
    fun logNavigationEvent(category: String, action: String)
    fun logParamEvent(category: String, action: String, value: String)
    fun logPopupEvent(category: String, action: String)
    fun logPurchaseEvent(category: String, action: String, result: GameResult, value: Long, param: String)
    fun logRewardEvent(currency: String, type: String, result: GameResult, value: Long, param: String)
    fun logScreenEvent(category: String, action: String)
    fun logSimpleEvent(category: String, action: String)
    fun logSpinEvent(category: String, action: String, result: GameResult, value: Long, param: String)
    fun logSpinEventDelayed(category: String, action: String, result: GameResult, value: Long, param: String)
    fun logTimedEvent(category: String, action: String, duration: Long)
    /**
     * Here timestamp is a nullable Int, while value is a Long.
     */
    fun logTransactionEvent(
        category: String,
        action: String,
        value: Long,
        result: GameResult,
        param: String,
        timestamp: Int?,
    )
    /**
     * These two return Completable, so they report only completion or an error, not any events.
     */
    fun getFailedEvents(): Completable
    fun getPendingEvents(): Completable
    fun setTrackingEnabled(category: String, action: String, enabled: Boolean)
}
