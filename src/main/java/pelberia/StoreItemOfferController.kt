package pelberia

import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel

/**
 * Opens store item offers and details from a given screen.
 */
interface StoreItemOfferController {

    fun showStoreItem(item: StoreItemApiModel)

    fun showItemOffer(
        item: StoreItemApiModel,
        screen: String
    )

    fun showTimeLimitedOffer(
        item: StoreItemApiModel,
        screen: String,
        trigger: TimeLimitedPersonalOfferTrigger,
        isDismissible: Boolean
    )

    /**
     * quantity, maxQuantity and isLocked are nullable, so callers may leave them unset.
     */
    fun showStoreItemDetails(
        item: StoreItemApiModel,
        screen: String,
        itemSource: ItemSource,
        source: String,
        withAnimation: Boolean,
        label: String,
        quantity: Int?,
        maxQuantity: Int?,
        isLocked: Boolean?,
        tag: String,
        isNew: Boolean,
        isHighlighted: Boolean
    )

    /**
     * Unlike SubscriptionOfferController.showOffer, this takes no item source or source argument.
     */
    fun showSubscriptionOffer(offerModel: SubscriptionOfferModel, screen: String, isDismissible: Boolean)

    fun clear()
}
