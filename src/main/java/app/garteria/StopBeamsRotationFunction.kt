/*
 * Calls clearAnimation on the gift icon frame and glow, the two views StartBeamsRotationFunction
 * rotates.
 */
package app.garteria

import app.ui.binding2.GarteRiaBinding2

internal class StopBeamsRotationFunction(private val binding: GarteRiaBinding2) : () -> Unit {
    override fun invoke() {
        binding.giftIconFrame.clearAnimation()
        binding.giftIconGlow.clearAnimation()
    }
}
