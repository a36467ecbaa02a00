package app.machinebutton

import app.machineview.frames.MachineViewFrames
import app.sequence.SequenceCursor
import app.sequence.Type
import com.synorio.norbevex.R

/**
 * Maps each cursor slot to a machine-view frame list or a single drawable, so the slot names don't
 * describe their content.
 */
class ButtonDrawables : SequenceCursor() {
    override val value: Any
        get() = R.drawable.machine_view_disabled_4

    override val rows: List<*>
        get() = MachineViewFrames.upFrames
    override val type: Type
        get() = Type.ARRAY
    override val items: List<Int>
        get() = MachineViewFrames.playFrames
    override val duration: List<*>
        get() = MachineViewFrames.idleFrames
    override val footers: List<*>
        get() = MachineViewFrames.playOnFrames
    override val summary: Any
        get() = R.drawable.machine_view_queue_4
    override val columns: List<*>
        get() = MachineViewFrames.downFrames
    override val extras: List<*>
        get() = MachineViewFrames.buyFrames
}
