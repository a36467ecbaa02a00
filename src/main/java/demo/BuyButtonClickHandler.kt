/*
 * Forwards a buy-button click to the dialog's view model as an event that carries the current
 * offer and its store SKU.
 */
package demo

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel

class BuyButtonClickHandler(private val dialog: DemoNorbevexUnlimitedDialog) :
    () -> Unit {
  override fun invoke() {
    val viewModel = dialog.viewModel
    // With no offer loaded, nothing is sent. An unknown store item still sends the event, with an
    // empty SKU.
    viewModel.subscriptionOffer?.apply {
      val skuAndroid = viewModel.storeRepository.findStoreItemById(storeItemId)?.skuAndroid ?: ""
      viewModel.onEvent(
          DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenEvent.OnBuyButtonClicked(this, skuAndroid))
    }
  }
}
