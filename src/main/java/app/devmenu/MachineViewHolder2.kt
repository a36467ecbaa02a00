/*
 * Shows one developer-menu machine row and routes its six buttons' clicks through listener objects
 * that hold this holder. Those listeners read machine and onAction when clicked, so each click
 * uses whatever the latest bind stored, including after a recycled holder is rebound.
 */
package app.devmenu

import android.view.View
import app.norbevex.StringResources
import app.glide.ImageLoader
import app.ui.binding2.MachineItemBinding
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.R

class MachineViewHolder2(val binding: MachineItemBinding) : BaseViewHolder<Any?, MachineListAction>(binding.root) {
    /**
     * Stays null until bind receives a PrizeItem, which keeps ActionClickListener from sending any
     * action.
     */
    var machine: DeveloperMachineListItem.PrizeItem? = null
    var onAction: (MachineListAction) -> Unit = {}

    init {
        binding.root.setOnClickListener(MachineActionClickListener(this, 0))
        binding.moveButton.setOnClickListener(MoveClickListener(this, 0))
        binding.moveDownButton.setOnClickListener(ActionClickListener(this, 0))
        binding.machineActionButton.setOnClickListener(MachineActionClickListener(this, 1))
        binding.secondaryMoveButton.setOnClickListener(MoveClickListener(this, 1))
        binding.playButton.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun bind(item: Any?, callback: (MachineListAction) -> Unit) {
        // A non-null item of another type throws here, while a DeveloperMachineListItem that is
        // not a PrizeItem leaves machine null and the views untouched.
        val m = item as DeveloperMachineListItem?
        this.machine = m as? DeveloperMachineListItem.PrizeItem
        this.onAction = callback

        this.machine?.let {
            // Without an image url the logo icon is shown.
            ImageLoader.loadImage(binding.machineImg, it.note ?: R.drawable.logo_icon)
            binding.machineIdText.text = StringResources.getString(R.string.developer_menu_machine_id_template, it.machineId)
            binding.quantityText.text = it.quantity.toString()
            binding.specialIcon.visibility = if (it.isSpecial) View.VISIBLE else View.GONE
            // This one is inverted: the unlocked icon shows only when the machine is not locked.
            binding.unlockedIcon.visibility = if (it.isLocked) View.GONE else View.VISIBLE
            binding.collectedIcon.visibility = if (it.isCollected) View.VISIBLE else View.GONE
        }
    }
}
