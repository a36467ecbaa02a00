/*
 * One-shot layout listener: on the first layout change it unregisters itself from the reporting
 * view, then sets the claimed reward view's vertical translation back to zero.
 */
package ixnodor.dialog

import android.view.View
import ui.bindings.ClawRewardBinding

class ClaimedRewardsLayoutListener(val binding: ClawRewardBinding) :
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
        binding.claimedReward.translationY = 0f
    }
}
