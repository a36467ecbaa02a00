/*
 * A function object that, when invoked, makes the binding's claim button visible and starts its
 * default alpha animation.
 */
package app.progression

import android.view.View

import app.ui.util.ViewAnimations
import ui.bindings.IxnoDorProgressBinding

class ShowClaimButtonAction(val binding: IxnoDorProgressBinding) : () -> Unit {

    override fun invoke() {
        binding.claimButton.run {
            visibility = View.VISIBLE
            ViewAnimations.animateAlphaDefault(this, 495).start()
        }
    }
}
