/*
 * Dispatches an exclusive prize action from lobby search. TypeAPrize opens the
 * exclusive-unavailable dialog, while TypeBPrize and TypeCPrize both request a subscription offer
 * for the LOCKED_CATEGORIES purchase point, each through a different helper.
 */
package lobby.search.callbacks

import androidx.lifecycle.j1_2
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.navigateTo
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint
import app.lobby.prizes.ExclusivePrizeDestination as ExclusivePrizesAction
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.google.android.play.core.assetpacks.a1_2

internal class ExclusiveFlowActionHandler(private val fragment: LobbySearchFragment) : (ExclusivePrizesAction) -> Unit {

    override fun invoke(action: ExclusivePrizesAction) {
        when (action) {
            ExclusivePrizesAction.TypeAPrize -> fragment.navigateTo(ActionOnlyNavDirections(R.id.lobbySearchFragment_to_exclusiveUnavailableDialog))
            // Only the helper differs between these two branches; the fragment and the purchase
            // point are the same.
            ExclusivePrizesAction.TypeBPrize -> a1_2.openSubscriptionOffer(fragment, PurchasePoint.LOCKED_CATEGORIES)
            ExclusivePrizesAction.TypeCPrize -> j1_2.openSubscriptionOffer(fragment, PurchasePoint.LOCKED_CATEGORIES)
        }
    }

}
