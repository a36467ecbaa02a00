/*
 * Shows the no-internet popup while networkPrefs.tertiaryAccount reads false; its button handler
 * reruns this function, so the popup repeats until that value reads true.
 */
package app.prizes

import common.util.ConsumableValue
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import app.model.readValue
import firebase.PopupProvider
import app.norbevex.viewmodel.SimpleViewModel

suspend fun PrizeFragmentViewModel.noInternetDialogCoroutine() {
    if (!networkPrefs.tertiaryAccount.readValue()) {
        val handleArg = Pair<_, (Int) -> Unit>(
            PopupProvider.getPopup("initialization_no_internet_dialog_key"),
            ShowNoInternetDialogLauncher(
                this@noInternetDialogCoroutine
            )
        )
        SimpleViewModel.setLiveDataValue(
            popupQueue, ConsumableValue(
                handleArg
            )
        )
    } else {
        // The three pages load with false, not the true that LoadPrizePagesOnUser passes to reload
        // from scratch.
        for (page in arrayOf(PrizePage.NEW, PrizePage.EXCHANGED, PrizePage.CLAIMED)) loadPage(page, false)
    }
}
