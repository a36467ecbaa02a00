package ixnodor.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.progression.RewardViewHolder
import app.progression.ShowClaimButtonAction
import app.ui.util.animateHide
import app.ui.util.animateRepeating
import app.ui.util.animateScaleBoth
import app.animation.addEndActionOnce
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import ui.bindings.ClawRewardBinding
import kotlin.Unit
import kotlin.jvm.functions.Function0

class ShowClaimedAnimationAction(
    val dialog: IxnoDorDialog,
    val binding: ClawRewardBinding,
) : Function0<Unit> {

    override fun invoke() {
        // Stops running claw animations first so they do not overlap the claimed sequence.
        dialog.animationController.cancelAll()
        // Only the first visible item is animated; a non-linear layout manager or no visible
        // holder skips the item animation.
        val index = (binding.ixnoDorElementsRecycler.layoutManager as? LinearLayoutManager)
            ?.X0()
        val holder = index?.let { binding.ixnoDorElementsRecycler.J(it) }

        (holder as? RewardViewHolder)?.run {
            val itemBinding = this.binding
            val animationSet = animatorSet
            with(itemBinding.progressIcon) {
                alpha = 1f
                // Pivot at the bottom so the icon scales up from its base.
                pivotY = measuredHeight.toFloat()
            }
            val alphaAnim1 = itemBinding.claimButton.animateHide(duration = 300)
            // The claim button fades out in parallel with the sequence below.
            animationSet.play(alphaAnim1)

            animationSet.playSequentially(
                itemBinding.progressIcon.animateRepeating(
                    AnimationValues.SLIDE_OFFSETS,
                    100,
                    0,
                    24,
                ),
                itemBinding.progressIcon.animateScaleBoth(
                    scales = AnimationValues.BOUNCE_SCALES,
                    pivotXScales = AnimationValues.PULSE_SCALES,
                    duration = 300,
                ),
            )

            // The claim button is shown back once, when the whole set ends.
            animationSet.addEndActionOnce(ShowClaimButtonAction(itemBinding))
            animationSet.start()
        }

        // The active claw and scroll blocker are hidden even when no holder was found.
        dialog.getActiveClaw(binding).isVisible = false

        binding.ixnoDorScrollBlocker.isVisible = false
    }
}
