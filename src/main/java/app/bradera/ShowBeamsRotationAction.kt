/*
 * Callback that starts a counter-clockwise rotation of the beams view through
 * ViewAnimations.startRotation, passing null and 30 as the remaining arguments.
 */
package app.bradera

import app.binding.machine.OutlinedTextBinding
import app.ui.util.RotationDirection
import app.ui.util.ViewAnimations

class ShowBeamsRotationAction(private val binding: OutlinedTextBinding) : () -> Unit {
    override fun invoke() {
        ViewAnimations.startRotation(
            binding.bradeRaAppearanceBeams,
            RotationDirection.CCW,
            null,
            30
        )
    }
}
