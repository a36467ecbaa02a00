/*
 * Shows the overlay at full opacity and starts its appearAnimator.
 */
package app.bradera

import android.view.View
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView

class StartAnimationCoroutine(private val view: BradeRaAppearanceView) {
    suspend fun run() {
        val binding = view.binding

        // Visibility and alpha are reset before the animator starts, so views left hidden or faded
        // by an earlier run begin opaque.
        binding.root.visibility = View.VISIBLE
        binding.bradeRaAppearanceBeams.alpha = 1f
        binding.rightIcon.alpha = 1f
        binding.subtitleText.alpha = 1f
        binding.titleText.alpha = 1f

        view.appearAnimator.start()
    }
}
