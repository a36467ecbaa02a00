package app.devmenu

/** A row action of the developer machine list, under the name its adapter uses. */
typealias DeveloperMachineAction = MachineListAction
