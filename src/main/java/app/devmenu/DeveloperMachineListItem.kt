/*
 * Models the rows of a developer machine list for a diff-based adapter. Prize rows and machine
 * rows share machineId, prizeId and a kind tag. Each subclass supplies the identity and content
 * checks that DiffItem asks for.
 */
package app.devmenu

import diff.DiffItem
import com.synorio.norbevex.model.api.developermenu.DeveloperMachineListItemApiModel

/**
 * kind is fixed by the subclass: PrizeItem passes REGULAR and DeveloperMachine passes SPECIAL.
 */
sealed class DeveloperMachineListItem(
    open val machineId: String,
    open val prizeId: String,
    val kind: ItemKind,
) : DiffItem<DeveloperMachineListItem> {
    /**
     * Every row reports no change payload.
     */
    override fun getChangePayload(other: DeveloperMachineListItem): Any? = null
    data class PrizeItem(
        override val machineId: String = "",
        override val prizeId: String = "",
        val note: String? = null,
        val quantity: Int = 0,
        val isLocked: Boolean = false,
        val isCollected: Boolean = false,
        val isSpecial: Boolean = false,
    ) : DeveloperMachineListItem(machineId, prizeId, ItemKind.REGULAR) {
        override fun toString(): String = "prize=$prizeId machine=$machineId"
        /**
         * Identity is the pair of prize and machine, so the same prizeId on two machines counts as
         * two different rows.
         */
        override fun areItemsTheSame(other: DeveloperMachineListItem): Boolean =
            other is PrizeItem && other.prizeId == prizeId && other.machineId == machineId

        /**
         * Data class equality compares every constructor property, so any change to note, quantity
         * or a flag counts as changed content.
         */
        override fun areContentsTheSame(other: DeveloperMachineListItem): Boolean = other == this
    }

    data class DeveloperMachine(
        override val machineId: String,
        val isActive: Boolean,
        val gameType : DeveloperMachineListItemApiModel.MachineGameType,
    ) : DeveloperMachineListItem(machineId, "", ItemKind.SPECIAL) {
        constructor(model: DeveloperMachineListItemApiModel) : this(model.id, model.isActive, model.gameType)

        /**
         * Machine rows match on machineId alone.
         */
        override fun areItemsTheSame(other: DeveloperMachineListItem): Boolean =
            other is DeveloperMachine && other.machineId == machineId

        override fun areContentsTheSame(other: DeveloperMachineListItem): Boolean = other == this
        override fun toString(): String = "Developer(machineId=$machineId, isActive=$isActive, gameType=$gameType)"
    }
}
