/*
 * One-shot layout listener: after the first layout it removes itself and sets the left claw's
 * maximum wire height from measured sizes.
 */
package ixnodor.dialog

import android.view.View
import ui.bindings.ClawRewardBinding

class ClawHeightLayoutListener(val binding: ClawRewardBinding) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        with(binding.leftClaw) {
            // For example, a 900 px container and a 120 px claw give 780.
            maxWireHeight = this@ClawHeightLayoutListener.binding.rewardContainer.height - clawHeight
        }
    }
}
