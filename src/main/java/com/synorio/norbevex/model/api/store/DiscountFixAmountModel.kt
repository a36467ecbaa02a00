/*
 * Fixed discount amount per currency, defaulting to 0.0 with no minimum price.
 */
package com.synorio.norbevex.model.api.store

data class DiscountFixAmountModel(
    val currencyId: String?,
    val discountAmount: Double = 0.0,
    val discountMinPrice: Double? = null
)
