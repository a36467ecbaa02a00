/*
 * Waits for one full pass of the frame animation, then sets the image view to a fixed ticket
 * drawable and runs onEnd. It then recycles the frames if asked and finally stops the drawable.
 */
package app.view

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.synorio.norbevex.R
import app.ui.util.ViewAnimations
import kotlinx.coroutines.delay

suspend fun startAppearanceCoroutine(
    drawable: AnimationDrawable,
    releaseDrawable: Boolean,
    view: ImageView,
    onEnd: () -> Unit,
) {
    val duration = with(ViewAnimations) { drawable.totalFrameDuration() }
    delay(duration)
    view.setImageResource(R.drawable.end_game_tickets_7)
    onEnd()
    if (releaseDrawable) {
        with(ViewAnimations) { drawable.recycleFrames() }
    }
    drawable.stop()
}
