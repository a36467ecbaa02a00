package app.garteria

import app.ui.util.RotationDirection
import app.ui.util.startRotation
import com.synorio.norbevex.databinding.DialogGarteRiaBinding

internal class StartBeamsRotationFunction(private val binding: DialogGarteRiaBinding) : () -> Unit {
    override fun invoke() {
        // Glow and stars share direction and duration so they turn in step.
        binding.garteRiaGlow.startRotation(
            RotationDirection.CW,
            19800L
        )
        binding.garteRiaStars.startRotation(
            RotationDirection.CW,
            19800L
        )
    }
}
