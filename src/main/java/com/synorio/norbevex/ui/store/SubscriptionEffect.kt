package com.synorio.norbevex.ui.store

import com.synorio.norbevex.purchase.api.PurchasePoint

/**
 * One-shot effects for subscription flows: the extended dialog, or opening the purchase itself.
 */
sealed class SubscriptionEffect {

    data class ShowSubscriptionExtendedDialog(val purchasePoint: PurchasePoint) : SubscriptionEffect()

    data class OpenPurchase(val purchasePoint: PurchasePoint) : SubscriptionEffect()
}
