/*
 * Collects the fragment's prize items flow with ShippingListCollector; run suspends until that
 * collection ends or is cancelled.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment

class ShippingListCoroutine(private val fragment: ShippingFragment) {
	suspend fun run() {
		fragment.content.items.collect(ShippingListCollector(fragment))
	}
}
