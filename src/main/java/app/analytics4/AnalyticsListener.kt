/*
 * Contract for a listener that receives event callbacks carrying names, labels, times, game
 * results, stream settings and player roles, and that exposes two RxJava Completable values. The
 * interface fixes no order for the callbacks, and nothing here says who subscribes to the sinks or
 * when.
 */
package app.analytics4

import io.reactivex.Completable
import tracking.PlayerRole
import tracking.StreamSettings
import app.game.GameResult

interface AnalyticsListener {
    /**
     * Whatever subscribes to this Completable, or to secondarySink, decides when its work runs.
     */
    val sink: Completable

    val secondarySink: Completable

    fun onStart()

    fun onAttach(name: String, label: String, detail: String)

    fun onRemove(name: String, label: String)

    fun onItem(settings: StreamSettings, value: Int)

    fun onTimed(name: String, label: String, time: Long)

    fun onLevelChanged(level: Int)

    /**
     * Settings and role may be null, but all four strings are required.
     */
    fun onSync(
        settings: StreamSettings?,
        role: PlayerRole?,
        name: String,
        label: String,
        detail: String,
        extra: String
    )

    fun onFlagChanged(name: String, label: String, enabled: Boolean)

    fun onDispatch(name: String, label: String, result: GameResult?, time: Long, detail: String?)

    fun onOpen(name: String, label: String, result: GameResult?, time: Long, detail: String?)

    fun onUpdate(name: String, label: String, result: GameResult?, time: Long, detail: String?)

    fun onSelect(name: String, label: String)

    fun onRecord(name: String, label: String, result: GameResult?, time: Long, detail: String?)

    /**
     * Here time comes before result, unlike the onDispatch-style callbacks, and result, score,
     * settings and role may all be null.
     */
    fun onComplete(
        name: String,
        label: String,
        time: Long,
        result: GameResult?,
        score: Int?,
        settings: StreamSettings?,
        role: PlayerRole?
    )

    fun onPublish(name: String, label: String)

    fun onClose(name: String, label: String)

    fun onEnd(name: String, label: String)

    fun onFlush()

    fun onCancel()

    fun onReset()

    fun onStop()
}
