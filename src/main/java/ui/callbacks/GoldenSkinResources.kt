/*
 * Supplies the golden control-panel skin through SequenceCursor's accessors. getValue and
 * getSummary return the main and queue button drawable ids. The five list accessors each return
 * one golden frame list, checked by requireNoNulls on every call. A null element makes that call
 * throw IllegalArgumentException.
 */
package ui.callbacks

import app.machineview.frames.MachineViewFrames.goldenMainButtonDownFrames
import app.machineview.frames.MachineViewFrames.goldenMainButtonFrames
import app.machineview.frames.MachineViewFrames.goldenMainButtonLeftFrames
import app.machineview.frames.MachineViewFrames.goldenMainButtonRightFrames
import app.machineview.frames.MachineViewFrames.goldenMainButtonUpFrames
import app.sequence.SequenceCursor
import com.synorio.norbevex.R

class GoldenSkinResources : SequenceCursor() {
    private val mainButtonSkinRes = R.drawable.machine_view_control_panel_main_button_skin_golden
    private val queueButtonSkinRes = R.drawable.machine_view_control_panel_main_button_queue_skin_golden

    private val buttonIdleFrames = goldenMainButtonLeftFrames
    private val buttonPressedFrames = goldenMainButtonRightFrames
    private val buttonDisabledFrames = goldenMainButtonUpFrames

    private val queueIdleFrames = goldenMainButtonDownFrames
    private val queueDisabledFrames = goldenMainButtonFrames

    override fun getValue(): Any = mainButtonSkinRes

    /**
     * The accessor-to-field pairing is fixed: rows are queueIdleFrames, columns buttonIdleFrames,
     * headers queueDisabledFrames, footers buttonPressedFrames and extras buttonDisabledFrames.
     * Any caller reads the frames by these accessor names.
     */
    override fun getRows(): List<Any>? = queueIdleFrames.requireNoNulls()

    override fun getColumns(): List<Any>? = buttonIdleFrames.requireNoNulls()

    override fun getHeaders(): List<Any>? = queueDisabledFrames.requireNoNulls()

    override fun getSummary(): Any = queueButtonSkinRes

    override fun getFooters(): List<Any>? = buttonPressedFrames.requireNoNulls()

    override fun getExtras(): List<Any>? = buttonDisabledFrames.requireNoNulls()
}
