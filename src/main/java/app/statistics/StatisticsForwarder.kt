package app.statistics

import analytics.PlaybackEventListener
import analytics3.AnalyticsTracker
import app.analytics4.AnalyticsListener
import com.synorio.norbevex.model.firebase.game.GameResult
import js.a_2
import streaming.PlayerRole
import streaming.StreamSettings
import tracking.PlaybackEventTracker

/**
 * Fans each listener call out to the playback tracker and the analytics tracker, sometimes only on
 * a null payload or error code.
 */
class StatisticsForwarder(
    service: PlaybackEventTracker,
    val clientStatisticEventHandler: AnalyticsTracker
) : AnalyticsListener {
    /**
     * Typed as the listener interface, so only its methods are reachable through this property.
     */
    val service: PlaybackEventListener = service

    override fun onBufferEnd() {
        service.onBufferEnd()
    }

    override fun onSessionStarted() {
        service.onSessionStarted()
    }

    override fun onSessionResumed() {
        service.onSessionResumed()
    }

    override fun onProgressChanged(progress: Int) {
        service.onProgressChanged(progress)
    }

    override fun onItemEvent(streamConfig: StreamSettings, milliSecond: Int) {
        service.onItemEvent(streamConfig, milliSecond)
    }

    override fun onRequestFinished() {
        service.onRequestFinished()
    }

    override fun onDone() {
        service.onDone()
    }

    override fun logSpinEvent(
        machineId: String,
        ruleName: String,
        actionType: GameResult,
        milliSecond: Long,
        payload: String?
    ) {
        // The playback tracker hears of this spin only when there is no payload; the analytics
        // tracker always gets it.
        if (payload == null) {
            service.onBufferStart()
        }
        clientStatisticEventHandler.logSpinEvent(machineId, ruleName, actionType, milliSecond, payload)
    }

    override fun logSpinEventDelayed(
        machineId: String,
        ruleName: String,
        actionType: GameResult,
        milliSecond: Long,
        payload: String?
    ) {
        // As with logSpinEvent, the playback side is notified only for a null payload.
        if (payload == null) {
            service.onRewardClaimed()
        }
        clientStatisticEventHandler.logSpinEventDelayed(machineId, ruleName, actionType, milliSecond, payload)
    }

    override fun logTransactionEvent(
        machineId: String,
        ruleName: String,
        milliSecond: Long,
        actionType: GameResult,
        errorCode: Int?,
        streamConfig: StreamSettings,
        streamControl: PlayerRole
    ) {
        // The analytics tracker receives the stream settings as text, not the object.
        clientStatisticEventHandler.logTransactionEvent(
            machineId,
            ruleName,
            milliSecond,
            actionType,
            streamConfig.toString(),
            errorCode
        )
        // A non-null error code means the response is not reported to the playback tracker.
        if (errorCode == null) {
            service.onResponseReceived(streamConfig, streamControl)
        }
    }

    override fun logScreenEvent(machineId: String, ruleName: String) {
        service.onScreenLogged()
        clientStatisticEventHandler.logScreenEvent(machineId, ruleName)
    }

    override fun logNavigationEvent(machineId: String, ruleName: String) {
        service.onCloseClicked()
        clientStatisticEventHandler.logNavigationEvent(machineId, ruleName)
    }

    override fun logParamEvent(
        machineId: String,
        ruleName: String,
        payload: String?
    ) {
        service.onParamLogged()
        clientStatisticEventHandler.logParamEvent(machineId, ruleName, payload)
    }

    override fun logTimedEvent(
        machineId: String,
        ruleName: String,
        milliSecond: Long
    ) {
        service.onErrorShown()
        clientStatisticEventHandler.logTimedEvent(machineId, ruleName, milliSecond)
    }

    override fun logSimpleEvent(machineId: String, ruleName: String) {
        service.onSessionAborted()
        clientStatisticEventHandler.logSimpleEvent(machineId, ruleName)
    }

    override fun logDetailedEvent(
        streamConfig: StreamSettings,
        streamControl: PlayerRole,
        machineId: String,
        ruleName: String,
        payload: String?,
        videoStreamUrl: String
    ) {
        service.onRequestSent(streamConfig, streamControl)
        clientStatisticEventHandler.logDetailedEvent(machineId, ruleName, payload, videoStreamUrl)
    }

    override fun logPurchaseEvent(
        machineId: String,
        ruleName: String,
        actionType: GameResult,
        milliSecond: Long,
        payload: String?
    ) {
        // Playback notification happens only when the payload is null.
        if (payload == null) {
            service.onRequestStarted()
        }
        clientStatisticEventHandler.logPurchaseEvent(machineId, ruleName, actionType, milliSecond, payload)
    }

    override fun logPopupEvent(machineId: String, ruleName: String) {
        service.onSessionEnded()
        clientStatisticEventHandler.logPopupEvent(machineId, ruleName)
    }

    override fun logRewardEvent(
        machineId: String,
        ruleName: String,
        actionType: GameResult,
        milliSecond: Long,
        payload: String?
    ) {
        // Rewards with a payload skip the playback notification but are still logged.
        if (payload == null) {
            service.onRewardDismissed()
        }
        clientStatisticEventHandler.logRewardEvent(machineId, ruleName, actionType, milliSecond, payload)
    }

    /**
     * Both pending and failed streams come straight from the analytics tracker, read on every
     * access.
     */
    override val pendingEventsRxSingle: a_2
        get() = clientStatisticEventHandler.pendingEventsRxSingle
    override val failedEventsRxSingle: a_2
        get() = clientStatisticEventHandler.failedEventsRxSingle

    /**
     * Here the analytics tracker is called before the playback tracker, the reverse of most
     * methods.
     */
    override fun logErrorEvent(machineId: String, ruleName: String) {
        clientStatisticEventHandler.logErrorEvent(machineId, ruleName)
        service.onAdClosed()
    }

    override fun setTrackingEnabled(machineId: String, ruleName: String, enabled: Boolean) {
        clientStatisticEventHandler.setTrackingEnabled(machineId, ruleName, enabled)
        service.onAdLoaded()
    }
}
