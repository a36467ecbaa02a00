/*
 * Shows or hides the shipping progress view, and does nothing when the fragment has no binding.
 */
package app.shipping.callbacks

import androidx.core.view.isVisible
import com.synorio.norbevex.ui.shipping.ShippingFragment

class ShippingVisibilityCallback(private val fragment: ShippingFragment) : (Boolean) -> Unit {
	override fun invoke(visible: Boolean) {
		val binding = fragment.binding ?: return
		binding.progressShipping.isVisible = visible
	}
}
