package app.machine.ui

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import app.ui.util.ViewAnimations
import kotlinx.coroutines.delay

/**
 * Waits for the full frame duration of the Ready-Go animation, hides its view and stops it.
 *
 * @param visibilityFlag when true, the drawable's frames are recycled before stopping
 */
internal suspend fun readyGoAnimation(
    animationDrawable: AnimationDrawable,
    visibilityFlag: Boolean,
    readyGoView: ImageView,
) {
    val totalDuration = with(ViewAnimations) { animationDrawable.totalFrameDuration() }
    // The view stays visible for the full summed frame time before hiding.
    delay(totalDuration)
    readyGoView.visibility = View.GONE
    // Recycled frames can never be drawn again, so the drawable must not be restarted.
    if (visibilityFlag) {
        with(ViewAnimations) { animationDrawable.recycleFrames() }
    }
    animationDrawable.stop()
}
