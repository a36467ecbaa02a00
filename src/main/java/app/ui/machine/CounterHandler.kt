/*
 * Pushes each emitted count into the machine view, doing nothing while the fragment's binding or
 * machineView is null.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class CounterHandler(
    private val `this$0`: BoundedMachineFragment,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val count = (it as Int?)
    val binding = `this$0`.binding
    binding?.run {
      // When a view exists, a null count throws NullPointerException through !!.
      machineView?.setCount(count!!)
    }
  }
}
