/*
 * Collects navigation events only while the fragment's view lifecycle is at least STARTED.
 * repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and restarts it
 * when it returns.
 */
package app.shipping.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.shipping.ShippingFragment
import extensions.getViewLifecycle

class ShippingNavigationCoroutine(private val fragment: ShippingFragment) {
	suspend fun run() {
		fragment.getViewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
			ShippingNavigationCollectingCoroutine(fragment).run()
		}
	}
}
