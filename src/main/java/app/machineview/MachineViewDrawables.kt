package app.machineview

import app.machinebutton.ButtonDrawables
import app.machineview.frames.MachineViewFrames
import app.sequence.SequenceCursor
import app.sequence.SequenceNode
import app.sequence.SequenceType
import app.sequence.SequenceValue
import com.synorio.norbevex.R

/**
 * Fixed drawable resources for the same SequenceNode slots that MachineView2 fills from its
 * provider.
 */
class MachineViewDrawables : SequenceNode {
    override val source: Any = R.drawable.machine_view_control_panel
    override val label: Any = R.drawable.machine_view_timer_background
    override val extra: Any = R.drawable.machine_view_coin_slot
    override val peekValue: Any = R.drawable.machine_view_left_bottom_box
    override val key1: Any = R.drawable.machine_view_right_bottom_box
    /**
     * PlayIcons uses playOnFrames and MoveIcons uses playFrames; the frame sets are crossed, so
     * keep the pairing when editing.
     */
    override val head: SequenceValue = PlayIcons()
    override val sibling: SequenceValue = MoveIcons()
    override val tail: SequenceValue = CameraIcons()
    override val next: SequenceValue = BuyCoinsIcons()
    override val cursor: SequenceCursor = ButtonDrawables()

    class PlayIcons : SequenceValue() {
        override val items: List<Int> = MachineViewFrames.playOnFrames
        // A separate copy of items, so that children stays a list distinct from items.
        override val children: List<Int> = items.toList()
        override val value: Any = R.drawable.machine_view_disabled_4
        // The ARRAY type marks frame lists given as drawable ids, rather than a Lottie asset.
        override val type: SequenceType = SequenceType.ARRAY
        // The bubble frames are crossed the same way: PlayIcons takes playBubbleFrames while
        // MoveIcons takes playOnBubbleFrames.
        override val subItems: List<Int> = MachineViewFrames.playBubbleFrames
    }

    class MoveIcons : SequenceValue() {
        override val items: List<Int> = MachineViewFrames.playFrames
        override val children: List<Int> = items.toList()
        override val value: Any = R.drawable.machine_view_disabled_4
        override val type: SequenceType = SequenceType.ARRAY
        /**
         * playOnBubbleFrames here pairs with the playFrames used for items above.
         */
        override val subItems: List<Int> = MachineViewFrames.playOnBubbleFrames
    }

    class CameraIcons : SequenceValue() {
        override val items: List<Int> = MachineViewFrames.cameraFrames
        override val children: List<Int> = items.toList()
        /**
         * The camera's idle drawable serves as its value, where the other icons use a disabled
         * image.
         */
        override val value: Any = R.drawable.machine_view_camera_1
    }

    class BuyCoinsIcons : SequenceValue() {
        override val items: List<Int> = MachineViewFrames.buyFrames
        override val children: List<Int> = items.toList()
        override val value: Any = R.drawable.machine_view_buy_disabled
    }
}
