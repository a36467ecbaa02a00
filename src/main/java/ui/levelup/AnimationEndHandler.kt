package ui.levelup

import android.view.View
import android.widget.ImageView
import common.SoundManager
import ms.b_2

/**
 * Clears the image and keeps the view visible when the animation finishes, then notifies sound and
 * the caller.
 */
class AnimationEndHandler(
    private val imageView: ImageView,
    private val controller: SoundManager,
    private val onComplete: () -> Unit,
) : (b_2) -> Unit {

    override fun invoke(animation: b_2) {
        imageView.setImageDrawable(null)
        imageView.visibility = View.VISIBLE
        controller.onAnimationEnd()
        onComplete()
    }
}
