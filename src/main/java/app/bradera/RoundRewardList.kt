/*
 * Serves the play bubble frames as a sequence value: items return the shared list, and children
 * return a snapshot taken at construction.
 */
package app.bradera

import app.machineview.frames.MachineViewFrames
import app.sequence.SequenceValue

internal class RoundRewardList : SequenceValue() {
    private val rewards = MachineViewFrames.playBubbleFrames
    private val rewardsReadOnly = rewards.toList()
    override fun getItems(): List<Any> = rewards
    override fun getChildren(): List<Any> = rewardsReadOnly
}
