/*
 * Supplies the main button's skin drawables through the SequenceCursor accessors. Each list
 * accessor returns a MachineViewFrames frame list, getHeaders and getItems both return playFrames,
 * and type is always ARRAY.
 */
package app.machinebutton

import app.machineview.frames.MachineViewFrames
import app.sequence.SequenceCursor
import app.sequence.SequenceType
import com.synorio.norbevex.R

class ButtonDrawables : SequenceCursor() {
    /**
     * StateDrawableLambda and StopAnimationContinuation fall back to this drawable when
     * resolveItems finds nothing.
     */
    override fun getValue(): Any = R.drawable.machine_view_disabled_4

    override fun getRows(): List<Any> = MachineViewFrames.upFrames
    override val type: SequenceType
        get() = SequenceType.ARRAY
    override fun getItems(): List<Any> = MachineViewFrames.playFrames
    override fun getHeaders(): List<Any> = MachineViewFrames.playFrames
    override fun getFooters(): List<Any> = MachineViewFrames.playOnFrames
    /**
     * StopAnimationContinuation shows this drawable for the Queued state.
     */
    override fun getSummary(): Any = R.drawable.machine_view_queue_4
    override fun getColumns(): List<Any> = MachineViewFrames.downFrames
    override fun getExtras(): List<Any> = MachineViewFrames.buyFrames
}
