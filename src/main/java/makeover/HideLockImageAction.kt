package makeover

import androidx.core.view.isGone
import app.ui.binding.FrameThreeImagesBinding

/** Runs when the lock's fade-out ends: the lock image is taken out of the layout. */
class HideLockImageAction(private val binding: FrameThreeImagesBinding) : () -> Unit {
    override fun invoke() {
        binding.firstImage.isGone = true
    }
}
