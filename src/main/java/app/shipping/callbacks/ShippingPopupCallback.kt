/*
 * Shows a popup carried by a ConsumableValue, together with its callback, through the fragment's
 * showPopupInternal.
 */
package app.shipping.callbacks

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.shipping.ShippingFragment
import common.util.ConsumableValue

class ShippingPopupCallback(private val fragment: ShippingFragment) : (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) -> Unit {
	override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) {
		// Nothing is shown when take(false) yields null. Otherwise the pair's model and callback
		// are passed on, with true as the middle argument.
		dialogValue.take(false)?.let { fragment.showPopupInternal(it.first, true, it.second) }
	}
}
