/*
 * Marks the stars animation as done when it ends, and if the title animation is also done, hides
 * the constraint layout and runs onCompleted. Only onAnimationEnd is overridden; the other
 * animator events keep EmptyAnimatorListener's behaviour.
 */
package skins.ftue.animation

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinZenriRenView

class StarsAnimationListener(private val view: SkinZenriRenView) : EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        view.starsAnimationCompleted = true
        // Completion needs both flags; if the title has not finished yet, nothing further happens
        // here.
        if (view.titleAnimationCompleted && view.starsAnimationCompleted) {
            view.binding.constraintLayout.visibility = View.GONE
            view.onCompleted.invoke()
        }
    }
}
