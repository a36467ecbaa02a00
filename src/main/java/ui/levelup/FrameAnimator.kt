package ui.levelup

import android.widget.ImageView
import java.util.concurrent.TimeUnit
import js.h_2
import vs.j_2
import vs.q0_2

class FrameAnimator(
    private val frames: IntArray,
    private val imageView: ImageView,
) : (Long) -> j_2<Long> {

    private val frameDelay = 15L

    /**
     * Builds a stream ticking every 15 ms, taken while ticks remain below the frame count, showing
     * one frame per tick, then running the no-op completion.
     */
    override fun invoke(start: Long): j_2<Long> {
        val onComplete = NoOpLevelAction
        val ticks = h_2.o(frameDelay, TimeUnit.MILLISECONDS)
        val hasFramesLeft = FrameCountPredicate(frames)
        val scheduled = q0_2(ticks) { hasFramesLeft(it) }.q(ls.a_2.a())
        val showFrame = FrameImageSetter(frames, imageView)
        val frameUpdates = j_2(scheduled, { showFrame(it) }, ps.a_2.d, ps.a_2.c)
        return j_2(frameUpdates, ps.a_2.d, ps.a_2.d) { onComplete() }
    }
}
