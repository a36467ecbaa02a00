/*
 * Callback that animates the text view's translationX from wherever it is back to zero, with
 * ObjectAnimator's default duration.
 */
package app.bradera

import android.animation.ObjectAnimator
import com.synorio.norbevex.apputils.views.OutlineTextView

class SlideOutTextAction(private val view: OutlineTextView) : () -> Unit {
    override fun invoke() {
        ObjectAnimator.ofFloat(view, "translationX", view.translationX, 0f).start()
    }
}
