/*
 * Shows the shipping total for a cost given in hundredths, or the free title when the cost is not
 * positive.
 */
package app.shipping.callbacks

import androidx.core.view.isVisible
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.shipping.ShippingFragment
import common.util.FormatUtils
import app.norbevex.StringResources

class TotalCostUpdater(private val fragment: ShippingFragment) : (Int) -> Unit {
	override fun invoke(value: Int) {
		val binding = fragment.binding ?: return
		val totalTextView = binding.shippingTotalCost
		val content = fragment.content
		// The total is visible only when there is at least one item and neither a subscription nor
		// premium; the text below is still updated while it is hidden.
		totalTextView.isVisible = content.items.value.isNotEmpty() && !content.isSubscribedOrPremium()
		val priceText: String = if (value > 0) {
			// For example, 499 becomes 4.99 before formatting, while 0 or a negative value takes
			// the free branch.
			val price = FormatUtils.formatDecimal(value.toFloat() / 100)
			StringResources.getResString(R.string.store_price, price)
		} else {
			StringResources.getString("shipping_total_free_title")
		}
		totalTextView.text = StringResources.getFormattedString("shipping_total_price", priceText)
	}
}
