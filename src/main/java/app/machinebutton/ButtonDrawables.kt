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
    override fun getValue(): Any = R.drawable.machine_view_disabled_4

    override fun getRows(): List<*> = MachineViewFrames.upFrames
    override val type: Type
        get() = Type.ARRAY
    override fun getItems(): List<Int> = MachineViewFrames.playFrames
    override fun getDuration(): List<*> = MachineViewFrames.idleFrames
    override fun getFooters(): List<*> = MachineViewFrames.playOnFrames
    override fun getSummary(): Any = R.drawable.machine_view_queue_4
    override fun getColumns(): List<*> = MachineViewFrames.downFrames
    override fun getExtras(): List<*> = MachineViewFrames.buyFrames
}
