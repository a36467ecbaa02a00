/*
 * Toggles the machine view's loading overlay and its child views from one Boolean; nothing changes
 * while the binding or machineView is null.
 */
package app.ui.machine

import android.view.View
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment

class VisibilityHandler(
    private val `this$0`: BoundedMachineFragment,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val visibility = p1 as Boolean
    val binding = `this$0`.binding
    binding?.run {
      machineView?.apply {
        showOverlay = visibility
        with(this.binding) {
          loadingSpinner.visibility = if (visibility) View.VISIBLE else View.GONE
          // When false, the badge becomes INVISIBLE and keeps its space, while the spinner and
          // countText become GONE; true leaves countText unchanged.
          idBadge.visibility = if (!visibility) View.INVISIBLE else View.VISIBLE
          if (!visibility) countText.visibility = View.GONE
        }
      }
    }
  }
}
