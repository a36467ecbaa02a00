/*
 * Runs with the store items result or its error and only hides the no-connection state; neither
 * argument is read, so both may be null.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.store.CustomPurchasableElementApiListModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class OnStoreItemsFailure(
  private val viewModel: RegularMachineViewModel
) : (CustomPurchasableElementApiListModel?, Throwable?) -> Unit {
  override fun invoke(res: CustomPurchasableElementApiListModel?, throwable: Throwable?) {
    viewModel.hideNoConnection()
  }
}
