/*
 * Used as the active claw's end callback in the grand-prize phase: it cancels the dialog's
 * animator set, then looks up the first visible reward row. If that row is a RewardViewHolder, the
 * row's own animator set fades its claim button while the progress icon slides in and bounces, and
 * ShowClaimButtonAction runs once when that set ends. Whether or not a row was found, the active
 * claw and the divider are hidden afterwards.
 */
package ixnodor.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.progression.RewardViewHolder
import app.progression.ShowClaimButtonAction
import android.animation.ObjectAnimator
import android.view.View
import app.ui.util.ViewAnimations
import app.animation.addEndActionOnce
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import ui.bindings.ClawRewardBinding

class ShowClaimedAnimationAction(
    val dialog: IxnoDorDialog,
    val binding: ClawRewardBinding,
) : Function0<Unit> {

    override fun invoke() {
        dialog.animatorSet.cancel()
        val index = (binding.prizeList.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition()
        // A missing layout manager, no visible item or an unbound row yields null and skips the
        // animation.
        val holder = index?.let { binding.prizeList.findViewHolderForAdapterPosition(it) }

        (holder as? RewardViewHolder)?.run {
            val itemBinding = this.binding
            val animationSet = animatorSet
            with(itemBinding.progressIcon) {
                alpha = 1f
                // The pivot sits on the bottom edge, so the scaling grows from the icon's base.
                pivotY = measuredHeight.toFloat()
            }
            val alphaAnim1 = ViewAnimations.fadeOutAlpha(itemBinding.claimButton, 300)
            // The fade has no ordering tie to the sequence below, so it starts together with the
            // slide.
            animationSet.play(alphaAnim1)

            animationSet.playSequentially(
                // The icon slides in from above.
                ObjectAnimator.ofFloat(itemBinding.progressIcon, View.TRANSLATION_Y, *AnimationValues.SLIDE_OFFSETS)
                    .setDuration(100),
                ViewAnimations.animateScaleXY(
                    itemBinding.progressIcon,
                    AnimationValues.BOUNCE_SCALES,
                    AnimationValues.PULSE_SCALES,
                    300,
                ),
            )

            // Attached once, so ShowClaimButtonAction runs a single time at the end of this set.
            animationSet.addEndActionOnce(ShowClaimButtonAction(itemBinding))
            animationSet.start()
        }

        dialog.getActiveClaw(binding).isVisible = false

        binding.divider.isVisible = false
    }
}
