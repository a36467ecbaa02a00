/*
 * Ignores the animation event it receives and asks the view model to show its no-connection state.
 */
package app.shipping.callbacks

import events.AnimationEvent
import com.synorio.norbevex.ui.shipping.ShippingViewModel

class ShippingRefreshCallback(private val viewModel: ShippingViewModel) : (AnimationEvent) -> Unit {
	override fun invoke(event: AnimationEvent) {
		viewModel.showNoConnection()
	}
}
