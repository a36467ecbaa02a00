package databinding

/** NewMachineFragment's name for the binding of MachineView (its machineView.binding). */
typealias ViewMachineBinding = app.ui.binding2.MachineScreenBinding2
