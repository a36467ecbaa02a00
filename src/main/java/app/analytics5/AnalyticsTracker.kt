package app.analytics5

import app.game.GameResult
import io.reactivex.Completable

/**
 * Client statistic events of a machine session; each takes the machine id and the device's
 * carrier, some a response status, a time and a failure reason.
 */
interface AnalyticsTracker {
    fun trackScreen(machineId: String, deviceCarrier: String?)
    /**
     * The timed variants take a GameResult value plus a time, and differ only in the event they
     * post.
     */
    fun trackTimed(machineId: String, deviceCarrier: String?, responseStatus: GameResult?, timeToResponseMs: Long, failureReason: String?)
    fun trackTimedQueued(machineId: String, deviceCarrier: String?, responseStatus: GameResult?, timeToResponseMs: Long, failureReason: String?)
    fun trackError(machineId: String, deviceCarrier: String?)
    fun trackCompletion(machineId: String, deviceCarrier: String?)
    fun getSentEvents(): Completable
    fun trackFull(machineId: String, deviceCarrier: String?, timeToResponseMs: Long,
        responseStatus: GameResult?, transferProtocol: String?, failureReason: String?)
    fun trackFlag(machineId: String, deviceCarrier: String?, isWin: Boolean)
    fun trackTimedAsync(machineId: String, deviceCarrier: String?, responseStatus: GameResult?, timeToResponseMs: Long, failureReason: String?)
    fun trackWithValue(machineId: String, deviceCarrier: String?, latencyInMs: Long)
    fun trackWithTwoLabels(deviceCarrier: String?, machineId: String, transferProtocol: String?, videoStreamUrl: String)
    fun getPendingEvents(): Completable
    fun trackSimple(machineId: String, deviceCarrier: String?)
    fun trackOnce(machineId: String, deviceCarrier: String?)
    /** The game start: its session id (null ends the session) and the carrier. */
    fun trackWithLabel(machineId: String, sessionId: String?, deviceCarrier: String?)
    fun trackTimedAndFlush(machineId: String, deviceCarrier: String?, responseStatus: GameResult?, timeToResponseMs: Long, failureReason: String?)
}
