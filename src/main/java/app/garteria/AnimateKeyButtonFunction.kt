/*
 * Builds and starts a scale animation of the key button from pulseScales, then stores it in
 * pulseAnimator so GarteRiaExitController.start can cancel it.
 */
package app.garteria

import app.ui.util.ViewAnimations
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaMachineView

internal class AnimateKeyButtonFunction(private val view: GarteRiaMachineView) : () -> Unit {
    override fun invoke() {
        val animator = ViewAnimations.animateScale(
            view.binding.keyButton,
            view.pulseScales,
            view.pulseScales,
            660L,
            330L
        )
        animator.start()
        view.pulseAnimator = animator
    }
}
