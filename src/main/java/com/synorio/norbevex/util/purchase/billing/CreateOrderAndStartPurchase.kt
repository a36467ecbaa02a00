/*
 * Runs one purchase. It marks purchaseState as Checking and checks that billing is ready, then
 * either checks purchases for the sku or, for subscriptions, awaits confirmation. Unless that step
 * leaves SubscriptionErrorOutcome, it builds PurchaseMetaInfo from the arguments, launches the
 * billing flow in the given activity and returns the state to Idle.
 */
package com.synorio.norbevex.util.purchase.billing

import android.app.Activity
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferType

internal suspend fun BillingHelper.createOrderAndStartPurchase(
    subscriptionOfferType: SubscriptionOfferType?,
    skuId: String,
    activity: Activity,
    itemId: String,
    source: ItemSource?,
    isBradeRaPurchase: Boolean,
    bradeRaType: Int?,
    jalmeMexId: String?,
    storeBundleId: String?,
    ralneZaItemId: String?,
    skinId: String?,
    tlpoId: String?,
    offerId: String?,
    purchasePoint: String?
) {
    purchaseState.value = BillingHelper.PurchaseOutcome.Checking

    checkBillingReady()

    // A null offer type counts as non-subscription, so it takes the checkPurchase branch with the
    // sku.
    if (subscriptionOfferType != SubscriptionOfferType.SUBSCRIPTION) {
        purchaseState.value = BillingHelper.PurchaseOutcome.Requesting
        purchaseState.value = checkPurchase(skuId)
    } else {
        purchaseState.value = BillingHelper.PurchaseOutcome.Confirming
        purchaseState.value = awaitConfirmation()
    }

    val isSubscriptionError =
        purchaseState.value == BillingHelper.PurchaseOutcome.SubscriptionErrorOutcome

    // Returning here leaves SubscriptionErrorOutcome in purchaseState for observers instead of
    // moving on to Idle.
    if (isSubscriptionError) return

    purchaseState.value = BillingHelper.PurchaseOutcome.Purchasing


    val item = if (subscriptionOfferType == SubscriptionOfferType.SUBSCRIPTION) {
        PurchaseItem.SubscriptionItem(itemId)
    } else {
        PurchaseItem.OneTimeItem(itemId)
    }

    // Maps false to null, so the meta info carries true or null for this flag but never false.
    val golden = if (isBradeRaPurchase) true else null


    val meta = PurchaseMetaInfo(
        purchaseItemType = item,
        itemSource = source,
        isBradeRaPurchase = golden,
        bradeRaType = bradeRaType,
        jalmeMexId = jalmeMexId,
        storeBundleId = storeBundleId,
        ralneZaItemId = ralneZaItemId,
        skinId = skinId,
        tlpoId = tlpoId,
        subscriptionItemId = offerId,
        purchasePoint = purchasePoint
    )

    launchBillingFlow(activity, skuId, meta)

    purchaseState.value = BillingHelper.PurchaseOutcome.Idle
}
