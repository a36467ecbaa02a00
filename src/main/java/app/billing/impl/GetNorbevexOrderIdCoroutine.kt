package app.billing.impl

import com.android.billingclient.api.Purchase
import com.synorio.norbevex.util.purchase.billing.BillingHelper

// Uses the order id stored with the purchase, or creates the order again when it is missing or blank.
suspend fun BillingHelper.GetNorbevexOrderIdCoroutine(
    purchase: Purchase
): String? {
    // A blank stored id counts as missing, as does an absent accountIdentifiers.
    val orderId = purchase.accountIdentifiers?.obfuscatedAccountId
        ?.takeUnless { it.isBlank() }
    if (orderId != null) {
        return orderId
    }
    return reCreateNorbevexOrder(purchase)
}
