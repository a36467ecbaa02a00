package pelberia

import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

/**
 * Subscription offer controller
 *
 * */
interface SubscriptionOfferController {

    /**
     * Returns true if offer is available
     * */
    fun isOfferAvailable() : io.reactivex.rxjava3.core.Single<Boolean>

    /**
     * Shows subscription offer
     * */
    fun showOffer(
        offerModel: SubscriptionOfferModel,
        itemSource: ItemSource?,
        screen: String?,
        source: String?,
        isDismissible: Boolean
    )

    /**
     * Clears used resources
     * */
    fun clear()

}
