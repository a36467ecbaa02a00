/*
 * Picks the first store item and uses it to open an out-of-coins dialog.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.store.CustomPurchasableElementApiListModel
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class OnStoreItemsLoaded(
  private val viewModel: RegularMachineViewModel,
  private val isDemoMode: Boolean
) : (CustomPurchasableElementApiListModel) -> Unit {
  override fun invoke(response: CustomPurchasableElementApiListModel) {
      // Only the first item is used; the rest of the list is ignored.
      val package1 = response.items.firstOrNull()
      // An empty item list shows the load error instead of a dialog.
      if (package1 != null) {
        // A logged-in user gets the demo out-of-coins dialog; otherwise the not-enough-coins
        // dialog is shown with the demo mode flag.
        if (viewModel.isUserLoggedIn()) {
          viewModel.sendEffect(MachineEffect.ShowDemoOocDialogEffect(package1))
        } else {
          viewModel.sendEffect(
            MachineEffect.ShowNewNotEnoughCoinsDialogEffect(
              package1,
              isDemoMode
            )
          )
        }
      }
      else viewModel.showLoadError(true)
    }
}
