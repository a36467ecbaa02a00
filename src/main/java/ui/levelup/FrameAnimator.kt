/*
 * Builds a cold Observable that plays the given drawable frames on an ImageView, one every 15 ms,
 * and completes after the last one. Nothing runs until it is subscribed, and the start argument is
 * unused.
 */
package ui.levelup

import android.widget.ImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class FrameAnimator(
    private val frames: IntArray,
    private val imageView: ImageView,
) : (Long) -> Observable<Long> {

    private val frameDelay = 15L

    override fun invoke(start: Long): Observable<Long> {
        val onComplete = NoOpLevelAction
        // interval emits 0, 1, 2… starting at 15 ms; with 3 frames, ticks 0 to 2 show frames and
        // tick 3, near 60 ms, ends the stream. An empty array completes at tick 0 without showing
        // anything.
        val ticks = Observable.interval(frameDelay, TimeUnit.MILLISECONDS)
        val hasFramesLeft = FrameCountPredicate(frames)
        // The frame check runs on interval's scheduler; observeOn moves the image updates to the
        // main thread, where views must be touched.
        val scheduled = ticks.takeWhile { hasFramesLeft(it) }.observeOn(AndroidSchedulers.mainThread())
        val showFrame = FrameImageSetter(frames, imageView)
        val frameUpdates = scheduled.doOnNext { showFrame(it) }
        return frameUpdates.doOnComplete { onComplete() }
    }
}
