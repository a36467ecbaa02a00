/*
 * Fades in the tournament tutorial one step at a time, then the green button. The button's press
 * listener is attached only once the whole animation set ends.
 */
package dialogs.tutorials

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.animation.addEndActionOnce
import app.ui.binding2.TournamentTutorialBinding
import app.ui.util.ViewAnimations
import com.synorio.norbevex.util.dialogs.tutorials.TournamentTutorialDialog

class TournamentTutorialAnimator(
    private val dialog: TournamentTutorialDialog,
    private val binding: TournamentTutorialBinding
) : (Boolean) -> Unit {

    /**
     * Each view fades to full opacity over 495 ms.
     */
    private fun View.animateAlpha(): ObjectAnimator = ViewAnimations.animateAlpha(
        this,
        1f,
        duration = 495L
    )

    override fun invoke(state: Boolean) {
        val set = AnimatorSet()
        val anim1 = binding.tournamentTutorialStep1.animateAlpha()
        val anim2 = binding.tournamentTutorialStep2.animateAlpha()
        val anim3 = binding.tournamentTutorialStep3.animateAlpha()
        set.play(anim1)
            .with(binding.tournamentTutorialStep1Text.animateAlpha())
            .with(binding.tournamentTutorialStep1Arrow.animateAlpha())
        // Each group starts when the step before it ends. After the 500 ms start delay, step 2
        // begins at about 995 ms, step 3 at about 1490 ms, and the button fades in at about 1985
        // ms.
        set.play(anim2)
            .with(binding.tournamentTutorialStep2Text.animateAlpha())
            .with(binding.tournamentTutorialStep2Arrow.animateAlpha()).after(anim1)
        set.play(anim3)
            .with(binding.tournamentTutorialStep3Text.animateAlpha()).after(anim2)
        set.play(binding.tournamentTutorialGreenButton.animateAlpha()).after(anim3)

        // The press listener is not set until the set ends.
        set.addEndActionOnce(TournamentTutorialButtonBinder(dialog, binding))

        set.startDelay = 500L
        set.start()
    }
}
