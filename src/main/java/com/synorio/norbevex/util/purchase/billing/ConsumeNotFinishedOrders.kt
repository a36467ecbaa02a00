/*
 * Moves the shared purchaseState through Checking, Requesting, Confirming and Idle while it
 * connects and settles pending purchases, storing each step's outcome in the state until the next
 * label replaces it.
 */
package com.synorio.norbevex.util.purchase.billing

internal suspend fun BillingHelper.consumeNotFinishedOrders() {

    purchaseState.value = BillingHelper.PurchaseOutcome.Checking

    ensureConnected()

    purchaseState.value = BillingHelper.PurchaseOutcome.Requesting
    purchaseState.value = checkPurchase(null)

    purchaseState.value = BillingHelper.PurchaseOutcome.Confirming
    purchaseState.value = awaitConfirmation()

    purchaseState.value = BillingHelper.PurchaseOutcome.Idle
}
