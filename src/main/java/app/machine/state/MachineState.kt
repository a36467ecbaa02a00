/*
 * Closed set of machine UI states: seven stateless objects and two variants that carry whether the
 * balance can be pressed.
 */
package app.machine.state

sealed interface MachineState {
    object Idle : MachineState
    object Loading : MachineState
    object Ready : MachineState
    object Paused : MachineState
    object Finished : MachineState
    object Failed : MachineState

    data class Store(
       val isBalancePressable: Boolean
    ) : MachineState
    data class BoundedMachine(
        val isBalancePressable: Boolean = false
    ) : MachineState

    object Hidden : MachineState
}
