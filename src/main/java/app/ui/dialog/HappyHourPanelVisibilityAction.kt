/*
 * Reveals the overlay's controls container and hides its loading view; every call does the same,
 * whatever Boolean it receives.
 */
package app.ui.dialog

import android.view.View
import app.ui.binding2.GameOverlayBinding

class HappyHourPanelVisibilityAction(binding: GameOverlayBinding) : (Boolean) -> Unit {

    val binding
            : GameOverlayBinding = binding

    override operator fun invoke(value: Boolean) {
        binding.controlsContainer.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }
}
