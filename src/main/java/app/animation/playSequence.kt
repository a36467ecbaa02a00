package app.animation

import android.widget.ImageView
import app.glide.loadWithSignature
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Shows the frames of [list] one after another on the image, one every 30 ms (a frame is a
 * drawable id or an image source, loaded with the skin's [duration] as its signature key: for
 * skins that value is the assets' update time, not a play time). With a [repeatDelay] the run
 * starts again after that delay for as long as [isEnabled] holds. [onEnd] runs once the frames
 * are done. Null when there is no frame to show.
 */
fun ImageView.playSequence(
    list: List<Any>,
    duration: Long,
    repeatDelay: Long = 0L,
    isEnabled: () -> Boolean = { true },
    onEnd: () -> Unit = {},
): Disposable? {
    if (list.isEmpty()) return null
    val frameTime = FRAME_TIME_MS
    val main = AndroidSchedulers.mainThread()
    val run = Observable.intervalRange(0L, list.size.toLong(), 0L, frameTime, TimeUnit.MILLISECONDS, main)
        .doOnNext { index -> showFrame(list[index.toInt()], duration) }
    val frames = if (repeatDelay > 0) {
        run.concatWith(Completable.timer(repeatDelay, TimeUnit.MILLISECONDS, main)).repeatUntil { !isEnabled() }
    } else {
        run
    }
    return frames.subscribe({}, {}, { onEnd() })
}

private const val FRAME_TIME_MS = 30L

private fun ImageView.showFrame(frame: Any, signatureKey: Long) {
    if (frame is Int) setImageResource(frame) else loadWithSignature(frame, signatureKey)
}
