/*
 * Casts each error to Throwable and hands it to processException; SessionStartHandler uses it for
 * playing-user stream errors.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ProcessExceptionReference2(
    private val `this$0`: BoundedMachineViewModel,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    `this$0`.processException(p1 as Throwable)
  }
}
