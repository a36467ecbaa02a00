/*
 * Callback that makes the overlay root visible; it is the counterpart of HideRootAction.
 */
package app.bradera

import android.view.View
import app.binding.machine.OutlinedTextBinding

class ShowRootVisibleAction(private val binding: OutlinedTextBinding) : () -> Unit {
    override fun invoke() {
        binding.root.visibility = View.VISIBLE
    }
}
