package app.garteria

import com.synorio.norbevex.databinding.DialogGarteRiaBinding

internal class StopBeamsRotationFunction(private val binding: DialogGarteRiaBinding) : () -> Unit {
    override fun invoke() {
        // Both views must be cleared, or one keeps rotating.
        binding.garteRiaGlow.clearAnimation()
        binding.garteRiaStars.clearAnimation()
    }
}
