/*
 * Shows the clubber gift banner when the response's first item has rewards and hides it otherwise.
 * Only index 0 is checked.
 */
package bonus2

import com.synorio.norbevex.subscription.api.SubscriptionClubberGiftApiResponse
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class SubscriptionGiftHandler(val viewModel: BonusFragmentViewModel) :
    (SubscriptionClubberGiftApiResponse?) -> Unit {

    override fun invoke(response: SubscriptionClubberGiftApiResponse?) {
        val item = response?.items?.getOrNull(0)
        val model = if (item?.rewards != null) {
            BonusItem.SubscriptionClubberGiftBannerModel
        } else {
            null
        }

        // The list is rebuilt only when the banner's presence changes; e.g. a null response while
        // no banner is set causes no rebuild.
        if (model != viewModel.subscriptionClubberGiftBanner) {
            viewModel.subscriptionClubberGiftBanner = model
            viewModel.rebuildItems()
        }
    }
}
