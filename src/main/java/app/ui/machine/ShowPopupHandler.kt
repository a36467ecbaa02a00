/*
 * Shows a popup taken from a ConsumableValue that holds a PopupModel and its callback.
 */
package app.ui.machine

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import common.util.ConsumableValue

class ShowPopupHandler(
    private val `this$0`: BoundedMachineFragment,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    with(it as ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) {
      // When take(false) yields a pair, both parts go to showPopupWithCallback; a null result
      // shows nothing.
      take(false)?.let { (first, second) ->
        `this$0`.showPopupWithCallback(first, second)
      }
    }
  }
}
