/*
 * Blinks the balance text near the end of the Lottie animation, then closes the dialog. The blink
 * and the Lottie playback start together, and the blink waits for the Lottie duration minus 30 ms.
 * When the 110 ms blink ends, DismissAction runs.
 */
package app.game.result

import androidx.lifecycle.j1_2
import app.ui.util.ViewAnimations
import app.animation.addEndAction
import app.ui.binding2.GameScreenBinding
import app.util.ArrayUtils

class BalanceAnimation(
    private val binding: GameScreenBinding,
    private val dialog: LevelUpAnimationDialog
) : () -> Unit {
    override fun invoke() {
        val lottieAnim = binding.lottieView
        // For example, a 1000 ms Lottie run gives a 970 ms start delay.
        val animDuration = lottieAnim.duration - 30L

        val dismiss = DismissAction(dialog)

        val balanceText = binding.balanceView.binding.text
        val alphaAnim = ViewAnimations.animateAlpha(balanceText, *ArrayUtils.toFloatArray(j1_2.balanceBlinkAlphas), duration = 110L).apply {
            startDelay = animDuration
            addEndAction(dismiss)
        }
        alphaAnim.start()
        lottieAnim.playAnimation()
    }
}
