/*
 * Describes a checkout shipping rate that counts as free only when its coin count is zero. Being
 * free picks the name and description keys, and a paid rate passes its coin count to the
 * description. companion builds a local rate whose coins come from remote config.
 */
package com.synorio.norbevex.model.api.shopify

import androidx.appcompat.widget.q_2
import config.RemoteConfig
import java.math.BigDecimal

data class ShippingRateModel(
    val handle: String,
    val price: BigDecimal?,
    val title: String,
    val coins: Int = 0
) {
    fun getName(): String {
        return q_2.text(
            if (isFree()) "checkout_free_shipping"
            else "checkout_standard_shipping"
        )
    }

    fun getDescription(): String {
        return if (isFree()) {
            q_2.text("checkout_vip")
        } else {
            return q_2.formattedText(
                "checkout_coins_count",
                coins.toString()
            )
        }
    }

    fun isFree(): Boolean {
        // Only exactly 0 is free, so a negative coin count still takes the paid branch and shows
        // its count.
        return coins == 0
    }

    // Rates are equal by handle, price and title; coins are not compared.
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ShippingRateModel -> {
                // BigDecimal equals compares scale, so prices 5.0 and 5.00 are unequal, which
                // matches the BigDecimal hashCode used below.
                handle == other.handle && price == other.price && title == other.title
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Coins are left out of the hash, as they are left out of equals.
        return (handle.hashCode() * 31 + (price?.hashCode() ?: 0)) * 31 + title.hashCode()
    }

    companion object {
        fun createLocalShippingRate(): ShippingRateModel {
            // This rate is free only when localShippingCost is 0. Its handle and title are empty
            // and its price is null.
            val coins = RemoteConfig.localShippingCost
            return ShippingRateModel("", null, "", coins)
        }
    }
}
