/*
 * Runs the prize-list collection only while the view lifecycle is at least STARTED and starts it
 * again each time the lifecycle returns to STARTED.
 */
package app.shipping.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.shipping.ShippingFragment
import extensions.getViewLifecycle

class ShippingObserveCoroutine(private val fragment: ShippingFragment) {
	suspend fun run() {
		fragment.getViewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
			ShippingListCoroutine(fragment).run()
		}
	}
}
