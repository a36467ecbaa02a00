/*
 * Whatever the animation event holds, it is ignored and the view model's no-connection state is
 * shown.
 */
package app.shipping.callbacks

import events.AnimationEvent
import com.synorio.norbevex.ui.shipping.ShippingViewModel

class ShippingResetCallback(private val viewModel: ShippingViewModel) : (AnimationEvent) -> Unit {
	override fun invoke(event: AnimationEvent) {
		viewModel.showNoConnection()
	}
}
