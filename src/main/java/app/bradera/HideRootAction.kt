/*
 * Callback that clears any running animation on the beams view, then makes the overlay root
 * invisible while it keeps its layout space.
 */
package app.bradera

import android.view.View
import app.binding.machine.OutlinedTextBinding

class HideRootAction(private val binding: OutlinedTextBinding) : () -> Unit {
    override fun invoke() {
        binding.bradeRaAppearanceBeams.clearAnimation()
        binding.root.visibility = View.INVISIBLE
    }
}
