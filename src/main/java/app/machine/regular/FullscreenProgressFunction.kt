/*
 * Sets the visibility of a machine fragment's fullscreen progress indicator, with the fragment
 * held as an untyped receiver.
 */
package app.machine.regular

import android.view.View
import com.synorio.norbevex.ui.machine.RegularMachineFragment

/**
 * Bound reference to RegularMachineFragment.showFullscreenProgress.
 */
class FullscreenProgressFunction(
    private val receiver: Any
) : Function1<Boolean, Unit> {
    /**
     * The unchecked cast throws ClassCastException for a non-fragment receiver, and a null binding
     * skips the change.
     */
    override fun invoke(visible: Boolean) {
        (receiver as RegularMachineFragment).binding?.newMachineProgress?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
