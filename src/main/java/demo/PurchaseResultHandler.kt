/*
 * Sends PurchasedSuccessfully to the dialog's view model for every purchase result that is not
 * Canceled. A canceled purchase sends nothing.
 */
package demo

import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel

class PurchaseResultHandler(private val dialog: DemoNorbevexUnlimitedDialog) :
    (GeneralPurchaseResult) -> Unit {
  override fun invoke(purchaseResult: GeneralPurchaseResult) {
    if (purchaseResult !is GeneralPurchaseResult.Canceled) {
      dialog.viewModel.onEvent(
          DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenEvent.PurchasedSuccessfully)
    }
  }
}
