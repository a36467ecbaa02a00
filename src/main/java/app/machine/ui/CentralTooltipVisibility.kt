/*
 * Acts as a (Unit) -> Unit callback that hides the central tooltip; its Unit argument is ignored,
 * and the two views are read from the machine view's binding on each call.
 */
package app.machine.ui

import android.view.View
import com.synorio.norbevex.util.view.game.BoundedMachineView
import app.ui.binding2.MachineScreenBinding
import app.ui.util.setVisibilityState

/**
 * Hides the central tooltip image + text via `setVisibilityState(false, true, …)`.
 */
internal class CentralTooltipVisibility(
    private val machineView: BoundedMachineView,
    private val binding: MachineScreenBinding,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Both views are spread into one vararg call, so the image and the text always get the
        // same visibility state together.
        setVisibilityState(false, true, *arrayOf<View>(machineView.binding.centralTooltipImage, machineView.binding.centralTooltipText))
    }
}
