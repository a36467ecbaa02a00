package animation

import android.widget.ImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Plays the frames on this image in a loop, one every frameDurationMs after startDelayMs, for as
 * long as isRunning answers true; onEnd runs when it stops. Gives null when there are no frames.
 */
fun ImageView.createFlameAnimation(
    frames: IntArray,
    frameDurationMs: Long,
    startDelayMs: Long,
    isRunning: () -> Boolean,
    onEnd: () -> Unit,
): Disposable? {
    if (frames.isEmpty()) return null
    return Observable.interval(startDelayMs, frameDurationMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .takeWhile { isRunning() }
        .subscribe({ tick -> setImageResource(frames[(tick % frames.size).toInt()]) }, { onEnd() }, { onEnd() })
}
