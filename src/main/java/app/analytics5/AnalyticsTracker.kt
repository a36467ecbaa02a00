package app.analytics5

import app.game.GameResult


/**
 * Analytics entry points; screenName and eventName are passed through as given.
 */
interface AnalyticsTracker {
    fun trackScreen(screenName: String, eventName: String)
    /**
     * The timed variants take a GameResult value plus a timestamp, and differ only in how the
     * event is queued or flushed.
     */
    fun trackTimed(category: String, action: String, value: GameResult, timestamp: Long, callback: String)
    fun trackTimedQueued(category: String, action: String, value: GameResult, timestamp: Long, label: String)
    fun trackError(errorCode: String, errorMsg: String)
    fun trackCompletion(objectId: String, eventName: String)
    fun getSentEvents(): js.a_2
    fun trackFull(screenName: String, eventName: String, timestamp: Long,
        value: GameResult, callback: String, label: String)
    fun trackFlag(screenName: String, eventName: String, isActive: Boolean)
    fun trackTimedAsync(screenName: String, eventName: String, value: GameResult, timestamp: Long, callback: String)
    fun trackWithValue(screenName: String, eventName: String, params: Long)
    fun trackWithTwoLabels(screenName: String, eventName: String, label: String, secondLabel: String)
    fun getPendingEvents(): js.a_2
    fun trackSimple(screenName: String, eventName: String)
    fun trackOnce(objectId: String, eventName: String)
    fun trackWithLabel(screenName: String, eventName: String, timestamp: String)
    fun trackTimedAndFlush(category: String, action: String, value: GameResult, timestamp: Long, label: String)
}
