/*
 * Animates an outlined text's translationX from its current value to zero, using ObjectAnimator's
 * default timing.
 */
package app.bradera

import android.animation.ObjectAnimator
import com.synorio.norbevex.apputils.views.OutlineTextView

class SlideInTextAction(private val view: OutlineTextView) : () -> Unit {
    override fun invoke() {
        ObjectAnimator.ofFloat(view, "translationX", view.translationX, 0f).start()
    }
}
