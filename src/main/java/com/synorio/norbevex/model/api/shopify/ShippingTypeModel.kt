/*
 * Describes one shipping method option, with the rules for whether its USD cost is shown and how.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcelable
import androidx.appcompat.widget.q_2
import format.PriceFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingTypeModel(
    val shippingMethod: ShippingMethod,
    val shippingTimeDays: Int,
    val priceUsd: Float,
    val isAvailable: Boolean
) : Parcelable {
    fun getDisplayCost(): Boolean {
        return !isAvailable || priceUsd > 0
    }

    fun getShippingCostString(): String {
        // An unavailable option always shows "$" plus the formatted price. An available one shows
        // the free title unless its price is above 0, so 0, negative or NaN prices count as free,
        // while 4.5 is formatted.
        return if (isAvailable && !(priceUsd > 0)) {
            q_2.text("shipping_free_title")
        } else {
            "$${PriceFormatter.format(priceUsd)}"
        }
    }
}
