package app.machine.ui

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import app.ui.util.ViewAnimations
import kotlinx.coroutines.delay

/**
 * Waits for the full frame duration of the "play now" animation, hides its view and stops it.
 *
 * @param visibilityFlag when true, the drawable's frames are recycled before stopping
 */
internal suspend fun playNowAnimation(
    animationDrawable: AnimationDrawable,
    visibilityFlag: Boolean,
    playNowView: ImageView,
) {
    // The wait lasts exactly the sum of the frame durations, so the view disappears only after the
    // last frame.
    val totalDuration = with(ViewAnimations) { animationDrawable.totalFrameDuration() }
    delay(totalDuration)
    playNowView.visibility = View.GONE
    // Frames are recycled before stop(), so the drawable must never be drawn again afterwards.
    if (visibilityFlag) {
        with(ViewAnimations) { animationDrawable.recycleFrames() }
    }
    animationDrawable.stop()
}
