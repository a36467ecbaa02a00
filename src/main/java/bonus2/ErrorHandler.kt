/*
 * Callback for a clubber gift result that ignores both the gift and any error and only hides the
 * no-connection indicator.
 */
package bonus2

import com.synorio.norbevex.subscription.api.SubscriptionClubberGift
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class ErrorHandler(val viewModel: BonusFragmentViewModel) :
    (SubscriptionClubberGift?, Throwable?) -> Unit {

    override fun invoke(result: SubscriptionClubberGift?, error: Throwable?) {
        viewModel.hideNoConnection()
    }
}
