/*
 * Passes the reward's amount to onAmount on each invocation, reading it at call time.
 */
package jalmemex

import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward

class RollingRewardAmountAction(
    private val reward: JalmeMexReward,
    private val onAmount: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        onAmount(reward.amount)
    }
}
