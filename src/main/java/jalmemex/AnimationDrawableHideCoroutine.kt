/*
 * Suspends for the drawable's full frame duration, then hides the animation image, re-enables the
 * action button and runs onEnd. After that it recycles the frames if asked and stops the drawable.
 */
package jalmemex

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import app.ui.util.ViewAnimations.recycleFrames
import app.ui.util.ViewAnimations.totalFrameDuration
import app.ui.binding2.ControlPanelButtonsBinding
import kotlinx.coroutines.delay

suspend fun animationDrawableHideCoroutine(
    animationDrawable: AnimationDrawable,
    recycleFrames: Boolean,
    animationImageView: ImageView,
    binding: ControlPanelButtonsBinding,
    onEnd: () -> Unit
) {
    // Because delay suspends, cancelling the calling coroutine during the wait skips every later
    // step, and the button stays disabled.
    delay(animationDrawable.totalFrameDuration())
    animationImageView.visibility = View.GONE
    binding.actionButton.isEnabled = true
    onEnd()
    if (recycleFrames) {
        animationDrawable.recycleFrames()
    }
    animationDrawable.stop()
}
