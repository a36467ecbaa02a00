/*
 * Turns each freebie navigation event into a navigation call on the fragment or its parent. Close
 * pops back to the lobby. Back asks the parent store container to go to the prizes container.
 * OpenPurchase opens the subscription offer. The paid-only and level events open a subscription
 * dialog or a level dialog.
 */
package app.ui.freebie

import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateChecked
import app.debug.fragment.navigateSafely
import app.injection.FreebieReachNeededLevelDialogAction
import app.injection.ToSubscriptionDialog
import app.store.observers.ActionStoreContainerFragmentToPrizesContainerFragment
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieNavigation
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.flow.FlowCollector

// Routes each freebie navigation event to the matching screen of the fragment
class NavigationCollector(private val fragment: FreebieFragment) : FlowCollector<FreebieNavigation> {
    override suspend fun emit(value: FreebieNavigation) {
        // Back is dropped unless the parent fragment is a StoreContainerFragment; the prizes
        // action is built with false.
        when (value) {
            is FreebieNavigation.Close -> {
                // findNavControllerSafely can yield null, and then nothing is popped; passing
                // false as the second argument keeps lobbyFragment itself on the stack.
                fragment.findNavControllerSafely(false)?.popBackStack(R.id.lobbyFragment, false)
            }

            is FreebieNavigation.Back -> {
                (fragment.parentFragment as? StoreContainerFragment)?.let { parent ->
                    parent.navigateChecked(parent.getNavEvents(), ActionStoreContainerFragmentToPrizesContainerFragment(false))
                }
            }

            is FreebieNavigation.OpenPurchase -> {
                // Both subscription routes pass PurchasePoint.FREEBIE_STORE.
                a1_2.openSubscriptionOffer(fragment, PurchasePoint.FREEBIE_STORE)
            }

            is FreebieNavigation.PaidOnly -> {
                fragment.navigateSafely(ToSubscriptionDialog(PurchasePoint.FREEBIE_STORE))
            }

            is FreebieNavigation.ProgressLevelTooLow -> {
                // An event built by FreebieErrorHandler carries the item's fromUserLevel here.
                fragment.navigateSafely(FreebieReachNeededLevelDialogAction(value.level))
            }
        }
    }
}
