package databinding

/** BoundedMachineFragment's name for the binding of BoundedMachineView (its boundedMachineView.binding). */
typealias BoundedMachineViewBinding = BoundedMachineBinding
