/*
 * Events with no data are singleton objects, matched by identity; the data classes carry what
 * their handler needs, such as the redeem value and prize count for the last-chance dialog.
 */
package com.synorio.norbevex.ui.shipping

import com.synorio.norbevex.purchase.api.PurchasePoint

/**
 * One-shot events of the shipping screen, sent by ShippingViewModel and handled by
 * ShippingNavigationCollector.
 */
sealed class ShippingNavigation {
    /** Back to the prizes screen. */
    object ResumeScreen : ShippingNavigation()
    object RetryLoad : ShippingNavigation()
    object ConfirmShipping : ShippingNavigation()
    object RefreshPrizes : ShippingNavigation()
    object DismissDialog : ShippingNavigation()
    object ExchangeCompleted : ShippingNavigation()
    object NavigateToSubscriptionDialog : ShippingNavigation()
    data class PayForShipping(val shippingPaymentModel: ShippingPaymentModel) : ShippingNavigation()
    data class ShowExchangeLastChanceDialog(val redeemValue: Int, val totalPrizes: Int) : ShippingNavigation()
    /**
     * Carries the callback to run once the animation ends; data class equality compares this
     * lambda by reference.
     */
    data class StartCoinsStarsAnimation(val onComplete: () -> Unit) : ShippingNavigation()
    data class ShowExchangeAllCelebrationDialog(val redeemValue: Int) : ShippingNavigation()
    data class OnUserUpdated(val afterPurchase: Boolean) : ShippingNavigation()
    data class NavigateToSubscriptionExtendedDialog(val purchasePoint: PurchasePoint) : ShippingNavigation()
}
