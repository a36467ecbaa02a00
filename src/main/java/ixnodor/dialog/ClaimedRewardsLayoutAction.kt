package ixnodor.dialog

import androidx.core.view.ViewCompat
import ui.bindings.ClawRewardBinding
import kotlin.Unit

class ClaimedRewardsLayoutAction(val binding: ClawRewardBinding) :
    Function0<Unit> {

    override fun invoke() {
        with(binding.claimedReward) {
            // Reset right away when already laid out, otherwise after the next layout pass
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                binding.claimedReward.translationY = 0f
            } else {
                // The listener removes itself after one call.
                addOnLayoutChangeListener(ClaimedRewardsLayoutListener(binding))
            }
        }
    }
}
