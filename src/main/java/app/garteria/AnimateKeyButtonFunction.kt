package app.garteria

import app.ui.util.animateScaleXY
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaMachineView

internal class AnimateKeyButtonFunction(private val view: GarteRiaMachineView) : () -> Unit {
    override fun invoke() {
        // Pulses between the pulse scales over 660 ms, starting after 330 ms.
        val animator = view.binding.keyButton.animateScaleXY(
            view.pulseScales,
            view.pulseScales,
            660L,
            330L
        )
        animator.start()
        // Stored so the exit controller can cancel the pulse later.
        view.pulseAnimator = animator
    }
}
