/*
 * Acts as a (Unit) -> Unit callback that hides the end tooltip; the Unit argument is ignored, and
 * both views are fetched from the machine view's binding each time.
 */
package app.machine.ui

import android.view.View
import com.synorio.norbevex.util.view.game.BoundedMachineView
import app.ui.binding2.MachineScreenBinding
import app.ui.util.setVisibilityState

/**
 * Hides the end tooltip text + image via `setVisibilityState(false, true, …)`.
 */
internal class EndTooltipVisibility(
    private val machineView: BoundedMachineView,
    private val binding: MachineScreenBinding,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // One call with both views spread as varargs keeps the end tooltip's text and image in the
        // same state.
        setVisibilityState(
            false, true,
            *arrayOf<View>(machineView.binding.endTooltipText, machineView.binding.endTooltipImage),
        )
    }
}
