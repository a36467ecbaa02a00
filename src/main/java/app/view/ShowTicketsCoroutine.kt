/*
 * After a 700 ms pause, switches a ticket view's image to the hide animation, hides the count
 * label, shows the image and starts the animation. It launches hideTicketsCoroutine in the view's
 * lifecycle scope to hide the image and run onComplete once the frames' total time has passed.
 */
package app.view

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.AnimatedTicketView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.binding2.ViewTicketBinding

suspend fun showTicketsCoroutine(
    view: AnimatedTicketView,
    onComplete: () -> Unit,
) {
    delay(700L)
    val onEnd: () -> Unit = onComplete
    val binding: ViewTicketBinding = view.binding
    val imageView: ImageView = binding.image
    imageView.setImageResource(R.drawable.tickets_hide_animation)
    val labelView: View = binding.animatedTicketCount
    labelView.setVisibility(View.GONE)
    // Returns early if there is no lifecycle scope or the drawable is not an AnimationDrawable. In
    // that case the label stays hidden and onComplete never runs.
    val scope = imageView.lifecycleScope()
    if (scope == null) {
        return
    }
    imageView.setVisibility(View.VISIBLE)
    val drawable: Drawable? = imageView.drawable
    val animation = (drawable as? AnimationDrawable)
    if (animation == null) {
        return
    }
    val onEnd2: () -> Unit = onEnd
    scope.launch {
        // Passing false leaves the animation frames unrecycled after hiding.
        hideTicketsCoroutine(animation, false, imageView, onEnd2)
    }
    animation.start()
}
