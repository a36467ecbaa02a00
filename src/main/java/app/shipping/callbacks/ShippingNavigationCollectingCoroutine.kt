/*
 * Feeds every navigation event from the fragment's content into ShippingNavigationCollector; run
 * suspends for as long as the collection lasts.
 */
package app.shipping.callbacks

import com.synorio.norbevex.ui.shipping.ShippingFragment

class ShippingNavigationCollectingCoroutine(private val fragment: ShippingFragment) {
	suspend fun run() {
		fragment.content.navigationEvents.collect(ShippingNavigationCollector(fragment))
	}
}
