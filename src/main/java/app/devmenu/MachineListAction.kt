/*
 * Lists the actions a developer machine row can send to its click handler. Each action carries the
 * row's item. The move up and move down actions also carry a position, and the maintenance action
 * carries the entered notes.
 */
package app.devmenu

sealed class MachineListAction {
    data class PlayClick(val developerMachineListItemModel: DeveloperMachineListItem) : MachineListAction()
    data class MoveTopClick(val developerMachineListItemModel: DeveloperMachineListItem) : MachineListAction()
    /**
     * In the shown callers, position comes from the holder's absoluteAdapterPosition at click
     * time.
     */
    data class MoveUpClick(val developerMachineListItemModel: DeveloperMachineListItem, val position: Int) : MachineListAction()
    data class MoveDownClick(val developerMachineListItemModel: DeveloperMachineListItem, val position: Int) : MachineListAction()
    data class MoveBottomClick(val developerMachineListItemModel: DeveloperMachineListItem) : MachineListAction()
    data class MaintenanceClick(val developerMachineListItemModel: DeveloperMachineListItem, val notes: String) : MachineListAction()
    data class ItemClick(val developerMachineListItemModel: DeveloperMachineListItem) : MachineListAction()
}
