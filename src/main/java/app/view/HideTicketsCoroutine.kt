/*
 * Waits for one full pass of the frame animation's durations, then hides the image view and runs
 * onEnd. After that it recycles the frames if asked and stops the drawable.
 */
package app.view

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import app.ui.util.ViewAnimations
import kotlinx.coroutines.delay

suspend fun hideTicketsCoroutine(
    drawable: AnimationDrawable,
    releaseDrawable: Boolean,
    view: ImageView,
    onEnd: () -> Unit,
) {
    val duration = with(ViewAnimations) { drawable.totalFrameDuration() }
    delay(duration)
    view.setVisibility(View.GONE)
    onEnd()
    if (releaseDrawable) {
        with(ViewAnimations) { drawable.recycleFrames() }
    }
    drawable.stop()
}
