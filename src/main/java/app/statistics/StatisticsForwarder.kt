/*
 * Implements AnalyticsListener by routing each callback to the playback tracker, the analytics
 * tracker, or both. The parameterless and simple value callbacks reach only the playback tracker,
 * while the named callbacks are also logged to analytics. Where a payload is optional, the
 * analytics log always happens but the playback call is gated, either on a null detail or on a
 * null score with a role present. Most callbacks notify playback first, but onComplete, onRemove
 * and onFlagChanged log to analytics first.
 */
package app.statistics

import analytics.AppAnalytics as AnalyticsTracker
import app.analytics4.AnalyticsListener
import app.game.GameResult
import io.reactivex.Completable
import tracking.PlayerRole
import tracking.StreamSettings
import tracking.PlaybackEventTracker

/**
 * Fans each listener call out to the playback tracker and the analytics tracker, sometimes only on
 * a null payload or error code. Each call reaches both sides under the same event (the playback
 * tracker's event name is the client statistic's).
 */
class StatisticsForwarder(
    service: PlaybackEventTracker,
    val clientStatisticEventHandler: AnalyticsTracker
) : AnalyticsListener {
    val service: PlaybackEventTracker = service

    /**
     * From here through onFlush, each callback maps to one playback tracker call and logs nothing
     * to analytics; arguments pass through unchanged.
     */
    override fun onCancel() {
        service.onRetryClicked()
    }

    override fun onReset() {
        service.onSessionStarted()
    }

    override fun onStart() {
        service.onSessionResumed()
    }

    override fun onLevelChanged(level: Int) {
        service.onProgressChanged(level)
    }

    override fun onItem(settings: StreamSettings, value: Int) {
        service.onItemEvent(settings, value)
    }

    override fun onStop() {
        service.onTimeout()
    }

    override fun onFlush() {
        service.onDone()
    }

    override fun onRecord(
        name: String,
        label: String,
        result: GameResult?,
        time: Long,
        detail: String?
    ) {
        // A non-null detail skips the playback call but is still logged: detail "x" yields only
        // logSpinEvent, while null yields onBufferStart and then logSpinEvent.
        if (detail == null) {
            service.onBufferStart()
        }
        clientStatisticEventHandler.logSpinEvent(name, label, result, time, detail)
    }

    override fun onUpdate(
        name: String,
        label: String,
        result: GameResult?,
        time: Long,
        detail: String?
    ) {
        // As with onRecord, the playback side is notified only for a null payload.
        if (detail == null) {
            service.onRewardClaimed()
        }
        clientStatisticEventHandler.logSpinEventDelayed(name, label, result, time, detail)
    }

    override fun onComplete(
        name: String,
        label: String,
        time: Long,
        result: GameResult?,
        score: Int?,
        settings: StreamSettings?,
        role: PlayerRole?
    ) {
        // A null settings becomes the text "null" through Kotlin's nullable toString, so analytics
        // never receives a null settings string here.
        clientStatisticEventHandler.logTransactionEvent(
            name,
            label,
            time,
            result,
            settings.toString(),
            score
        )
        // Playback hears of the transaction only when no score came back but a role did; with a
        // score of 5 or a null role, only the analytics log is written.
        if (score == null && role != null) {
            service.onResponseReceived(settings, role)
        }
    }

    override fun onPublish(name: String, label: String) {
        service.onCloseClicked()
        clientStatisticEventHandler.logScreenEvent(name, label)
    }

    override fun onEnd(name: String, label: String) {
        service.onBufferEnd()
        clientStatisticEventHandler.logNavigationEvent(name, label)
    }

    /** The game start: [label] is its session id, [detail] the run's key. */
    override fun onAttach(name: String, label: String, detail: String) {
        service.onRequestFinished()
        // Passes detail before label, the reverse of this method's parameter order.
        clientStatisticEventHandler.logParamEvent(name, detail, label)
    }

    override fun onTimed(name: String, label: String, time: Long) {
        service.onErrorShown()
        clientStatisticEventHandler.logTimedEvent(name, label, time)
    }

    override fun onSelect(name: String, label: String) {
        service.onSessionAborted()
        clientStatisticEventHandler.logSimpleEvent(name, label)
    }

    override fun onSync(
        settings: StreamSettings?,
        role: PlayerRole?,
        name: String,
        label: String,
        detail: String,
        extra: String
    ) {
        // Unlike the gated callbacks, the request is always reported, with settings and role
        // forwarded even when they are null.
        service.onRequestSent(settings, role)
        clientStatisticEventHandler.logDetailedEvent(name, label, detail, extra)
    }

    override fun onOpen(
        name: String,
        label: String,
        result: GameResult?,
        time: Long,
        detail: String?
    ) {
        // Same gate as onRecord: onRequestStarted fires only for a null detail, while the purchase
        // log is always written.
        if (detail == null) {
            service.onRequestStarted()
        }
        clientStatisticEventHandler.logPurchaseEvent(name, label, result, time, detail)
    }

    override fun onClose(name: String, label: String) {
        service.onSessionEnded()
        clientStatisticEventHandler.logPopupEvent(name, label)
    }

    override fun onDispatch(
        name: String,
        label: String,
        result: GameResult?,
        time: Long,
        detail: String?
    ) {
        // Same gate again: onRewardDismissed runs only when detail is null.
        if (detail == null) {
            service.onRewardDismissed()
        }
        clientStatisticEventHandler.logRewardEvent(name, label, result, time, detail)
    }

    /**
     * Each read calls the analytics tracker anew rather than caching one Completable.
     */
    override val sink: Completable
        get() = clientStatisticEventHandler.getPendingEvents()
    override val secondarySink: Completable
        get() = clientStatisticEventHandler.getFailedEvents()

    override fun onRemove(name: String, label: String) {
        clientStatisticEventHandler.logErrorEvent(name, label)
        service.onAdClosed()
    }

    override fun onFlagChanged(name: String, label: String, enabled: Boolean) {
        clientStatisticEventHandler.setTrackingEnabled(name, label, enabled)
        // Runs whatever the flag's value; only the analytics tracker receives enabled.
        service.onAdLoaded()
    }
}
