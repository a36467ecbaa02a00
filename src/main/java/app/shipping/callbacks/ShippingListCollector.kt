/*
 * Pushes each emitted prize list into the fragment's adapter.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingPrizeItem
import com.synorio.norbevex.ui.shipping.ShippingFragment
import kotlinx.coroutines.flow.FlowCollector

class ShippingListCollector(private val fragment: ShippingFragment) : FlowCollector<List<ShippingPrizeItem>> {
	override suspend fun emit(value: List<ShippingPrizeItem>) {
		// When the adapter is null, this emission's list is dropped, and only a later emission can
		// fill the list.
		fragment.adapter?.submitList(value)
	}
}
