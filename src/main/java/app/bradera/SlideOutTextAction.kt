package app.bradera

import app.ui.util.ViewAnimations
import com.synorio.norbevex.apputils.views.OutlineTextView

class SlideOutTextAction(private val view: OutlineTextView) : () -> Unit {
    override fun invoke() {
        // Animates from the current offset back to zero, the same path as the slide-in action.
        ViewAnimations.startSpin(view, floatArrayOf(view.translationX, 0f)).start()
    }
}
