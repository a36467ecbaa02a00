/*
 * Holds a product id in one of two sealed subtypes, enabling exhaustive when checks.
 */
package com.synorio.norbevex.util.purchase.billing

sealed class PurchaseItem(val productId: String) {
    class OneTimeItem(productId: String) : PurchaseItem(productId)
    class SubscriptionItem(productId: String) : PurchaseItem(productId)
}
