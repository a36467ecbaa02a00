package pelberia

import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

/**
 * Opens store item offers and details from a given screen.
 */
interface StoreItemOfferController {

    fun showStoreItem(model: StoreItemApiModel?)

    /** A rolling (jalme mex) offer of [model]. */
    fun showItemOffer(model: StoreItemApiModel?, jalmeMexId: String)

    fun showTimeLimitedOffer(
        model: StoreItemApiModel?,
        tlpoId: String,
        timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger,
        isForBradeRa: Boolean
    )

    /**
     * The purchase of [storeItemApiModel] with everything its purchase screen is told: where it
     * came from, the bundle or demo item it belongs to, and what to pop back to.
     */
    fun showStoreItemDetails(
        storeItemApiModel: StoreItemApiModel,
        coupon: String? = null,
        source: ItemSource? = null,
        storeBundleId: String? = null,
        isFromDemoRalneZa: Boolean = false,
        ralneZaItemId: String? = null,
        popUpToId: Int? = null,
        bradeRaType: Int? = null,
        isDemoModeWasActivatedBeforePurchase: Boolean? = null,
        purchasePoint: String? = null,
        showZenriRen: Boolean = false,
        isForBradeRa: Boolean = false
    )

    fun showSubscriptionOffer(
        subscriptionOfferModel: SubscriptionOfferModel,
        skuAndroid: String,
        isForBradeRa: Boolean
    )

    fun clear()
}
