/*
 * Supplies the same SequenceNode shape as the skin-driven machine view, but with fixed drawable
 * resources and MachineViewFrames frame lists in place of provider lookups. Each button slot
 * returns a new nested SequenceValue holding that button's frames and a disabled image. The two
 * play variants also carry bubble frames and the ARRAY type. The cursor slot is handed to
 * ButtonDrawables.
 */
package app.machineview

import app.machinebutton.ButtonDrawables
import app.machineview.frames.MachineViewFrames
import app.sequence.SequenceCursor
import app.sequence.SequenceNode
import app.sequence.SequenceType
import app.sequence.SequenceValue
import com.synorio.norbevex.R

class MachineViewDrawables : SequenceNode {
    override fun getSource(): Any? = R.drawable.machine_view_control_panel
    override fun getLabel(): Any? = R.drawable.machine_view_timer_background
    override fun getExtra(): Any? = R.drawable.machine_view_coin_slot
    override fun peekValue(): Any? = R.drawable.machine_view_left_bottom_box
    override fun getKey1(): Any? = R.drawable.machine_view_right_bottom_box
    override fun getHead(): SequenceValue = PlayIcons()
    override fun getSibling(): SequenceValue = MoveIcons()
    override fun getTail(): SequenceValue = CameraIcons()
    override fun getNext(): SequenceValue = BuyCoinsIcons()
    override fun getCursor(): SequenceCursor = ButtonDrawables()

    /**
     * Head slot: items are playOnFrames and sub-items are playBubbleFrames. It shares the
     * machine_view_disabled_4 image with MoveIcons.
     */
    class PlayIcons : SequenceValue() {
        override fun getItems(): List<Any> = MachineViewFrames.playOnFrames
        override fun getChildren(): List<Any> = getItems().toList()
        override fun getValue(): Any? = R.drawable.machine_view_disabled_4
        override val type: SequenceType = SequenceType.ARRAY
        override fun getSubItems(): List<Any> = MachineViewFrames.playBubbleFrames
    }

    /**
     * Sibling slot: items are playFrames and sub-items are playOnBubbleFrames, the reverse of the
     * pairing in PlayIcons.
     */
    class MoveIcons : SequenceValue() {
        override fun getItems(): List<Any> = MachineViewFrames.playFrames
        override fun getChildren(): List<Any> = getItems().toList()
        override fun getValue(): Any? = R.drawable.machine_view_disabled_4
        override val type: SequenceType = SequenceType.ARRAY
        override fun getSubItems(): List<Any> = MachineViewFrames.playOnBubbleFrames
    }

    /**
     * Camera and buy icons override neither type nor getSubItems, so both keep whatever
     * SequenceValue supplies.
     */
    class CameraIcons : SequenceValue() {
        override fun getItems(): List<Any> = MachineViewFrames.cameraFrames
        override fun getChildren(): List<Any> = getItems().toList()
        override fun getValue(): Any? = R.drawable.machine_view_camera_1
    }

    class BuyCoinsIcons : SequenceValue() {
        override fun getItems(): List<Any> = MachineViewFrames.buyFrames
        override fun getChildren(): List<Any> = getItems().toList()
        override fun getValue(): Any? = R.drawable.machine_view_buy_disabled
    }
}
