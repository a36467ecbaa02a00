/*
 * Passes a throwable to the view model's processException. A wrong type for either value throws
 * ClassCastException.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ProcessExceptionFunction(private val receiver: Any) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        p1 as Throwable
        (receiver as BoundedMachineViewModel).processException(p1)
    }
}
