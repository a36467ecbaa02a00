/*
 * Sealed machine state type declaring Initial as a singleton object case.
 */
package com.synorio.norbevex.ui.machine

sealed class RegularMachineState {
    object Initial : RegularMachineState()
}
