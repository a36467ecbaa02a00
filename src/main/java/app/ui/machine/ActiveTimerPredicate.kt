/*
 * Predicate that ignores its argument and returns true only while the view model's isPlaying()
 * does.
 */
package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

class ActiveTimerPredicate(
    private val `this$0`: BoundedMachineViewModel,
) : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    return `this$0`.isPlaying()
  }
}
