package app.devmenu

import app.ui.list.DiffItem
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListItemApiModel

/**
 * kind is set by each subclass: REGULAR for prizes, SPECIAL for machines. No change payload is
 * given, so a change rebinds the whole row.
 */
sealed class DeveloperMachineListItem(
    open val machineId: String,
    open val prizeId: String,
    val kind: ItemKind,
) : DiffItem {
    override fun getChangePayload(item: DiffItem): Any? = null
    data class PrizeItem(
        override val machineId: String = "",
        override val prizeId: String = "",
        val note: String? = null,
        val quantity: Int = 0,
        val isLocked: Boolean = false,
        val isCollected: Boolean = false,
        val isSpecial: Boolean = false,
    ) : DeveloperMachineListItem(machineId, prizeId, ItemKind.REGULAR) {
        /**
         * Overrides the toString made for the data class, so only the ids are shown.
         */
        override fun toString(): String = "prize=$prizeId machine=$machineId"
        /**
         * A prize is the same item only when both prizeId and machineId match, so one prize on two
         * machines gives two rows.
         */
        override fun areItemsTheSame(item: DiffItem): Boolean =
            item is PrizeItem && item.prizeId == prizeId && item.machineId == machineId

        override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    }

    data class DeveloperMachine(
        override val machineId: String,
        val isActive: Boolean,
        val gameType : DeveloperMachineListItemApiModel.MachineGameType,
    ) : DeveloperMachineListItem(machineId, "", ItemKind.SPECIAL) {
        constructor(model: DeveloperMachineListItemApiModel) : this(model.id, model.isActive, model.gameType)

        override fun areItemsTheSame(item: DiffItem): Boolean =
            item is DeveloperMachine && item.machineId == machineId

        override fun areContentsTheSame(other: DiffItem): Boolean = other == this
        override fun toString(): String = "Developer(machineId=$machineId, isActive=$isActive, gameType=$gameType)"
    }
}
