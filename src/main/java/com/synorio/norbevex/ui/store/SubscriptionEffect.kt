package com.synorio.norbevex.ui.store

import com.synorio.norbevex.purchase.api.PurchasePoint

/**
 * One-shot effects for subscription flows; only the extended dialog exists now.
 */
sealed class SubscriptionEffect {

    data class ShowSubscriptionExtendedDialog(val purchasePoint: PurchasePoint) : SubscriptionEffect()
}
