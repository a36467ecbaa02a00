/*
 * Routes an exclusive prizes action from the lobby to one of three screens: an unavailable dialog,
 * a subscription offer, or the purchase screen, the last two for locked categories.
 */
package app.lobby

import app.debug.fragment.debugNavigate
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.helpers.ExclusivePrizesAction
import com.google.android.play.core.assetpacks.a1_2
import navigation.ActionDirections

class ExclusiveFlowActionHandler(
    private val lobbyFragment: LobbyFragment
) : (ExclusivePrizesAction) -> Unit {

    override fun invoke(exclusivePrizeDestination: ExclusivePrizesAction) {
        when (exclusivePrizeDestination) {
            ExclusivePrizesAction.Unavailable -> {
                lobbyFragment.debugNavigate(
                    ActionDirections(R.id.lobbyFragment_to_exclusiveUnavailableDialog)
                )
            }
            ExclusivePrizesAction.Locked -> {
                // Only this path pauses the dialog queue before opening its screen; the other two
                // leave the queue running.
                lobbyFragment.dialogQueueManager?.pause()
                a1_2.openSubscriptionOffer(lobbyFragment, PurchasePoint.LOCKED_CATEGORIES)
            }
            ExclusivePrizesAction.Purchase -> {
                lobbyFragment.showPurchaseScreenWithCallback(PurchasePoint.LOCKED_CATEGORIES)
            }
        }
    }

}
