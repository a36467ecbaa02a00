/*
 * Reacts to purchase results in the prizes container: a successful VIP or subscription-offer
 * purchase made while demo mode was active sends FullGamePurchased to the lobby and pops back to
 * it.
 */
package app.prizes

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.cart.PrizesContainerFragment
import com.synorio.norbevex.ui.demo.FullGameAccessPurchaseResult

class PrizesContainerPurchaseHandler(private val fragment: PrizesContainerFragment) : (GeneralPurchaseResult) -> Unit {
    override fun invoke(event: GeneralPurchaseResult) {
        when (event) {
            is GeneralPurchaseResult.Success.BecomeVip -> {
                if (event.isDemoModeWasActivatedBeforePurchase) {
                    // The result is stored under FULL_GAME_ACCESS_PURCHASE_RESULT_KEY before the
                    // back stack is popped to the lobby, which stays on the stack.
                    fragment.setLobbyResult(
                        "FULL_GAME_ACCESS_PURCHASE_RESULT_KEY",
                        FullGameAccessPurchaseResult.FullGamePurchased
                    )
                    FragmentDebugUtils.findNavControllerSafely(fragment, false)?.popBackStack(R.id.lobbyFragment, false)
                }
            }
            is GeneralPurchaseResult.Success.SubscriptionOffer -> {
                // Same steps as the VIP branch; for purchases made outside demo mode, and for
                // every other result, this handler does nothing.
                if (event.isDemoModeWasActivatedBeforePurchase) {
                    fragment.setLobbyResult(
                        "FULL_GAME_ACCESS_PURCHASE_RESULT_KEY",
                        FullGameAccessPurchaseResult.FullGamePurchased
                    )
                    FragmentDebugUtils.findNavControllerSafely(fragment, false)?.popBackStack(R.id.lobbyFragment, false)
                }
            }
            else -> Unit
        }
    }
}
