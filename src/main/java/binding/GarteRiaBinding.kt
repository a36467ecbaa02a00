package binding

/**
 * The keys FTUE machine view's binding (view_keys_ftue_machine) is the one GarteRiaBinding3
 * describes; this is the name the machine view uses for it.
 */
typealias GarteRiaBinding = app.ui.binding2.GarteRiaBinding3
