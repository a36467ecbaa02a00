/*
 * Carries a purchase item plus optional context fields, and parses a two-part string into one. The
 * parser fills only the item, and every other field comes back null.
 */
package com.synorio.norbevex.util.purchase.billing

import com.synorio.norbevex.store_api.ItemSource

data class PurchaseMetaInfo(
    val purchaseItemType: PurchaseItem,
    val itemSource: ItemSource?,
    val isBradeRaPurchase: Boolean?,
    val bradeRaType: Int?,
    val jalmeMexId: String?,
    val storeBundleId: String?,
    val ralneZaItemId: String?,
    val skinId: String?,
    val tlpoId: String?,
    val subscriptionItemId: String?,
    val purchasePoint: String?,
) {
    object MetaInfoParser {
        // Expects "<type>^<productId>", where type is "O" (one-time) or "S" (subscription)
        fun parse(metaInfo: String): PurchaseMetaInfo? {
            // Any extra separator, as in "O^a^b" (three parts), fails the size check and the
            // result is null.
            val metaParts = metaInfo.split("^")
            return if (metaParts.size == 2) {
                // The type code is matched exactly and case-sensitively, so "o^abc" falls to the
                // else branch and parse returns null.
                val purchaseItem = when (metaParts[0]) {
                    "O" -> PurchaseItem.OneTimeItem(metaParts[1])
                    "S" -> PurchaseItem.SubscriptionItem(metaParts[1])
                    else -> null
                }
                if (purchaseItem != null) {
                    // Callers that need the store context must build the object directly, since
                    // these fields are never read from the string.
                    PurchaseMetaInfo(
                        purchaseItem,
                        itemSource = null,
                        isBradeRaPurchase = null,
                        bradeRaType = null,
                        jalmeMexId = null,
                        storeBundleId = null,
                        ralneZaItemId = null,
                        skinId = null,
                        tlpoId = null,
                        subscriptionItemId = null,
                        purchasePoint = null
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
