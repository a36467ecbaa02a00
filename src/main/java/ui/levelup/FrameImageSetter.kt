/*
 * Shows frames[frameIndex] through ImageLoader. The index must be below frames.size, which
 * FrameAnimator keeps by ending its stream first, and the call must run on the main thread.
 */
package ui.levelup

import android.widget.ImageView
import app.garteria.ImageLoader

class FrameImageSetter(
    private val frames: IntArray,
    private val imageView: ImageView,
) : (Long) -> Unit {

    override fun invoke(frameIndex: Long) {
        val frameRes = frames[frameIndex.toInt()]
        ImageLoader.setImageResource(imageView, frameRes)
    }
}
