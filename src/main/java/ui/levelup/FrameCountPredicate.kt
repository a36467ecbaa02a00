/*
 * True until the tick equals the frame count; with 3 frames, ticks 0 to 2 pass.
 */
package ui.levelup

class FrameCountPredicate(private val frames: IntArray) : (Long) -> Boolean {

    override fun invoke(frameCount: Long): Boolean =
        frames.size != frameCount.toInt()
}
