/*
 * Starts the appearance view's loopAnimator from a suspend entry point.
 */
package app.bradera

import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView

class CloseAnimationCoroutine(private val view: BradeRaAppearanceView) {
    suspend fun run() {
        view.loopAnimator.start()
    }
}
