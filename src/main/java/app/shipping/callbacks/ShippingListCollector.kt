package app.shipping.callbacks

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.shipping.ShippingFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted prize list to the fragment's list adapter.
 */
class ShippingListCollector(private val fragment: ShippingFragment) : FlowCollector<List<ReceivedPrizeModel>> {
	override suspend fun emit(value: List<ReceivedPrizeModel>) {
		// With no adapter, the emission is dropped and not replayed.
		fragment.getAdapter()?.submitList(value)
	}
}
