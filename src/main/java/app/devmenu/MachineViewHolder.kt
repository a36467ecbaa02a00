/*
 * Binds a developer machine row. It shows the machine id, the game type and an icon that is
 * visible only for inactive machines. It wires two clicks: the confirm button sends
 * MaintenanceClick with the typed notes, and the whole row sends PlayClick. Prize rows bind
 * nothing.
 */
package app.devmenu

import android.annotation.SuppressLint
import androidx.core.view.isGone
import app.ui.binding2.EditTextButtonBinding
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.R

class MachineViewHolder(
    private val binding: EditTextButtonBinding
) : BaseViewHolder<Any?, MachineListAction>(binding.root) {
    @SuppressLint("SetTextI18n")
    override fun bind(
        data: Any?,
        onClick: (item: MachineListAction) -> Unit
    ) {
        // The cast throws ClassCastException if data is null or is not a DeveloperMachineListItem.
        val machine = data as DeveloperMachineListItem
        when (machine) {
            is DeveloperMachineListItem.DeveloperMachine -> {
                binding.subtitleText.text = machine.machineId
                binding.titleText.text = "Type: ${machine.gameType.displayName}"
                binding.iconImage.isGone = machine.isActive
                // The button label depends on isActive, choosing the on-maintenance text for
                // active machines and the activate text otherwise.
                binding.root.resources.getString(
                    if (machine.isActive) R.string.developer_menu_maintenance_on_maintenance else R.string.developer_menu_maintenance_activate
                ).let {
                    binding.confirmButton.text = it
                }
                // The input text is read when the button is clicked, not when the row is bound, so
                // the latest typed notes are sent.
                binding.confirmButton.setOnClickListener { onClick(MachineListAction.MaintenanceClick(machine, binding.inputField.text.toString())) }
                binding.root.setOnClickListener { onClick(MachineListAction.PlayClick(machine)) }
            }

            is DeveloperMachineListItem.PrizeItem -> {}
        }
    }
}
