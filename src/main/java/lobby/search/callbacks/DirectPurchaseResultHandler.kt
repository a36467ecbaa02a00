/*
 * Acts only on the BecomeVip and SubscriptionOffer purchase successes and ignores any other
 * result. For either success, a purchase made while demo mode was active is reported to the lobby,
 * then the back stack is popped to the lobby.
 */
package lobby.search.callbacks

import app.navigation.findViewNavSafely
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.demo.FullGameAccessPurchaseResult
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment

internal class DirectPurchaseResultHandler(
    private val fragment: LobbySearchFragment
) : (GeneralPurchaseResult) -> Unit {
    override fun invoke(result: GeneralPurchaseResult) {
        if (result is GeneralPurchaseResult.Success.BecomeVip) {
            if (result.isDemoModeWasActivatedBeforePurchase) {
                // The key string must exactly match the key the lobby side reads. The result is
                // set before the pop below.
                fragment.setLobbyResult("FULL_GAME_ACCESS_PURCHASE_RESULT_KEY", FullGameAccessPurchaseResult.FullGamePurchased)
            }

            // When this returns null, no navigation happens. Passing false keeps lobbyFragment
            // itself on the back stack.
            fragment.findViewNavSafely(needLifecycleAwakeCheck = true)
                ?.popBackStack(R.id.lobbyFragment, false)
        } else if (result is GeneralPurchaseResult.Success.SubscriptionOffer) {
            if (result.isDemoModeWasActivatedBeforePurchase) {
                fragment.setLobbyResult("FULL_GAME_ACCESS_PURCHASE_RESULT_KEY", FullGameAccessPurchaseResult.FullGamePurchased)
            }
            fragment.findViewNavSafely(needLifecycleAwakeCheck = true)
                ?.popBackStack(R.id.lobbyFragment, false)
        }
    }
}
