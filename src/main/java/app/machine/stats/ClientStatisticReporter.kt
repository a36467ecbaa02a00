/*
 * Builds client statistic events for a game session and records each one twice: in an in-memory
 * list and in a persistent queue. The track methods map calls to fixed event names. Most of them
 * record only after trackWithLabel has stored a session id, while the stream-start and
 * camera-request ones record without one. getSentEvents posts the whole persistent queue and then
 * clears it through ActionRunnable kind 0. getPendingEvents posts a snapshot of the in-memory list
 * and then removes the posted entries.
 */
package app.machine.stats

import analytics3.ClientStatisticApi
import app.analytics5.AnalyticsTracker
import app.prefs.ClientStatisticQueue
import app.prefs.PrefsProvider
import app.prefs.UserStore
import com.synorio.norbevex.machine_analytics.api.model.remote.ClientStatisticEvent
import com.synorio.norbevex.machine_analytics.api.model.remote.ClientStatisticEventRequestBody
import com.synorio.norbevex.machine_analytics.api.model.remote.EventParameters
import com.google.android.play.core.assetpacks.a1_2
import common.util.SystemInfo
import app.game.GameResult
import io.reactivex.Completable

/**
 * funnelEventsPrefs is public because ActionRunnable kind 0 clears it after a successful send.
 */
class ClientStatisticReporter(
    val funnelEventsPrefs: ClientStatisticQueue,
    private val networkPrefs: PrefsProvider,
    private val userModelPrefs: UserStore,
    private val clientStatisticApi: ClientStatisticApi
) : AnalyticsTracker {

    internal var sessionId : String? = null

    /**
     * Events kept in memory for getPendingEvents, which drops them once they are posted.
     */
    internal val pendingEvents = ArrayList<ClientStatisticEvent>()

    /**
     * Builds one event from its arguments plus values read at call time: the connection type from
     * networkPrefs, used memory from SystemInfo and the device clock as deviceTimestampInMs.
     * Optional fields left at their defaults go out as null.
     */
    private fun postEvent2(
        machineId : String,
        sessionId : String? = null,
        deviceCarrier : String?,
        eventName : String,
        transferProtocol : String? = null,
        videoStreamUrl : String? = null,
        timeToResponseMs : Long? = null,
        failureReason : String? = null,
        responseStatus : String? = null,
        latencyMs : Long? = null,
        isWin : Boolean? = null
    ) {

        // text description of the event
        val s = "postEvent(eventName = $eventName \n" +
                "machineId = $machineId \n" +
                        "connectionType = ${networkPrefs.primaryAccount.blockingGet()} \n" +
                        "gameSessionId = $sessionId \n" +
                        "deviceCarrier = $deviceCarrier \n" +
                        "transferProtocol = $transferProtocol \n" +
                        "videoStreamUrl = $videoStreamUrl \n" +
                        "timeToResponseInMs = $timeToResponseMs \n" +
                        "failureReason = $failureReason \n" +
                        "responseStatus = $responseStatus \n" +
                        "latencyInMs = $latencyMs \n" +
                        "isWin = $isWin \n" +
                        "appAllocatedMemory = ${SystemInfo.getUsedMemoryMb()} \n" +
                        ")"

        // connectionType is read again with blockingGet, which blocks the calling thread until
        // primaryAccount yields a value.
        val event = ClientStatisticEvent(
            machineId = machineId,
            connectionType = networkPrefs.primaryAccount.blockingGet(),
            deviceCarrier = deviceCarrier,
            appAllocatedMemory = SystemInfo.getUsedMemoryMb(),
            eventName = eventName,
            eventParameters = EventParameters(
                gameSessionId = sessionId,
                transferProtocol = transferProtocol,
                videoStreamUrl = videoStreamUrl,
                timeToResponseInMs = timeToResponseMs,
                deviceTimestampInMs = System.currentTimeMillis(),
                failureReason = failureReason,
                responseStatus = responseStatus,
                latencyInMs = latencyMs,
                isWin = isWin
            )
        )
        // The same event goes to both stores, which are emptied separately: the list by
        // getPendingEvents and the queue by getSentEvents. So one event can be posted once by
        // each.
        pendingEvents.add(event)
        funnelEventsPrefs.enqueue(event)
    }

    override fun trackTimed(
        machineId : String,
        deviceCarrier : String?,
        responseStatus : GameResult?,
        timeToResponseMs : Long,
        failureReason : String?
    ) {
        // When no session id is set the event is dropped with no trace; it is the session id
        // current at this moment.
        sessionId?.let {
            // responseStatus is sent as its name, or null when no result is given.
            postEvent2(
                machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "start_right_response",
                timeToResponseMs = timeToResponseMs,
                responseStatus = responseStatus?.name,
                failureReason = failureReason,
            )
        }
    }

    override fun trackSimple(
        machineId : String,
        deviceCarrier : String?
    ) {
        sessionId?.let {
            postEvent2(
                machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "start_right_request",
            )
        }
    }

    override fun trackWithLabel(
        machineId : String,
        sessionId : String?,
        deviceCarrier : String?
    ) {
        // Replaces the stored session id even with null, so passing null turns off every gated
        // track method until a later call sets one; game_start itself is always recorded.
        this.sessionId = sessionId
        postEvent2(
            machineId = machineId,
            sessionId = sessionId,
            deviceCarrier = deviceCarrier,
            eventName = "game_start",
        )
    }

    override fun trackFull(
        machineId : String,
        deviceCarrier : String?,
        timeToResponseMs : Long,
        responseStatus : GameResult?,
        transferProtocol : String?,
        failureReason : String?
    ) {
        // Not gated on the session id and sends none, so stream_start is recorded before or
        // without a game session.
        postEvent2(
            machineId = machineId,
            deviceCarrier = deviceCarrier,
            eventName = "stream_start",
            timeToResponseMs = timeToResponseMs,
            responseStatus =  responseStatus?.name,
            failureReason = failureReason,
        transferProtocol = transferProtocol)
    }

    override fun trackWithValue(
        machineId : String,
        deviceCarrier : String?,
        latencyInMs : Long
    ) {
        sessionId?.let {
            postEvent2(
                machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "latency_system_report", latencyMs = latencyInMs)
        }
    }

    /**
     * Unlike the other methods, deviceCarrier comes before machineId here; it is also ungated and
     * sends no session id.
     */
    override fun trackWithTwoLabels(
        deviceCarrier : String?,
        machineId : String,
        transferProtocol : String?,
        videoStreamUrl : String
    ) {
        postEvent2(
            machineId = machineId,
            deviceCarrier = deviceCarrier,
            eventName = "camera_request",
            transferProtocol = transferProtocol,
            videoStreamUrl = videoStreamUrl,
        )
    }

    override fun trackScreen(
        machineId: String,
        deviceCarrier: String?
    ) {
        sessionId?.let {
            postEvent2(machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "stop_inward_request")
        }
    }

    override fun trackTimedAsync(
        machineId: String,
        deviceCarrier: String?,
        responseStatus: GameResult?,
        timeToResponseMs: Long,
        failureReason: String?
    ) {
        sessionId?.let {
            postEvent2(machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "start_inward_response",
                timeToResponseMs = timeToResponseMs,
                responseStatus = responseStatus?.name,
                failureReason = failureReason,)
        }
    }

    override fun trackFlag(
        machineId : String,
        deviceCarrier : String?,
        isWin : Boolean
    ) {
        sessionId?.let {
            postEvent2(machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "game_result",
                isWin = isWin
            )
        }
    }

    override fun trackError(
        machineId: String,
        deviceCarrier: String?
    ) {
        sessionId?.let {
            postEvent2(machineId = machineId, sessionId = it, deviceCarrier = deviceCarrier, eventName = "stop_right_request")
        }
    }

    override fun trackTimedAndFlush(
        machineId: String,
        deviceCarrier: String?,
        responseStatus: GameResult?,
        timeToResponseMs: Long,
        failureReason: String?
    ) {
        sessionId?.let {
            postEvent2(machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "stop_right_response",
                timeToResponseMs = timeToResponseMs,
                failureReason = failureReason,
                responseStatus = responseStatus?.name,)
        }
    }

    override fun trackCompletion(
        machineId: String,
        deviceCarrier: String?
    ) {
        sessionId?.let {
            postEvent2(machineId = machineId, sessionId = it, deviceCarrier = deviceCarrier, eventName = "start_inward_request")
        }
    }

    override fun trackTimedQueued(
        machineId : String,
        deviceCarrier : String?,
        responseStatus : GameResult?,
        timeToResponseMs : Long,
        failureReason : String?
    ) {
        sessionId?.let {
            postEvent2(machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "stop_inward_response",
                timeToResponseMs = timeToResponseMs,
                failureReason = failureReason,
                responseStatus = responseStatus?.name,)
        }
    }

    /**
     * exit_game is gated too, so it is lost if a trackWithLabel call with null has cleared the
     * session id.
     */
    override fun trackOnce(
        machineId : String,
        deviceCarrier : String?
    ) {
        sessionId?.let {
            postEvent2(
                machineId = machineId,
                sessionId = it,
                deviceCarrier = deviceCarrier,
                eventName = "exit_game"
            )
        }
    }

    /**
     * The emptiness check and the request body both read the persistent queue through get(),
     * inside the lambda handed to a1_2.callApiCompletable.
     */
    override fun getSentEvents(): Completable {
        // sends the stored funnel events, or completes at once when there are none
        val completable = a1_2.callApiCompletable(clientStatisticApi, networkPrefs, userModelPrefs) { api: ClientStatisticApi ->
            if (funnelEventsPrefs.get().isEmpty()) Completable.complete()
            else api.postClientStatistic(ClientStatisticEventRequestBody(funnelEventsPrefs.get()))
        }
        // Clearing runs only on completion, including the case where the queue was empty. On error
        // nothing is cleared, so the queue stays for a later call.
        return completable.doOnComplete { ActionRunnable(this, 0).run() }
    }

    override fun getPendingEvents(): Completable {

        // Snapshots the list before posting, so events added while the request is in flight are
        // neither sent nor removed.
        val sent = ArrayList(pendingEvents)
        // Unlike getSentEvents, this posts even when the snapshot is empty.
        val completable = a1_2.callApiCompletable(clientStatisticApi, networkPrefs, userModelPrefs) { api: ClientStatisticApi ->
            api.postClientStatistic(ClientStatisticEventRequestBody(sent))
        }
        // Once posted, the in-memory events are dropped, as getSentEvents clears the stored queue.
        return completable.doOnComplete { pendingEvents.subList(0, minOf(sent.size, pendingEvents.size)).clear() }
    }
}
