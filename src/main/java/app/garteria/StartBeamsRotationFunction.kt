/*
 * Starts clockwise rotation of the gift icon frame and glow with identical arguments, so both
 * layers rotate alike; StopBeamsRotationFunction clears them.
 */
package app.garteria

import app.ui.util.RotationDirection
import app.ui.util.startRotation
import app.ui.binding2.GarteRiaBinding2

internal class StartBeamsRotationFunction(private val binding: GarteRiaBinding2) : () -> Unit {
    override fun invoke() {
        binding.giftIconFrame.startRotation(
            RotationDirection.CW,
            19800L
        )
        binding.giftIconGlow.startRotation(
            RotationDirection.CW,
            19800L
        )
    }
}
