/*
 * Error callback that clears the view model's rewardPending flag for any Throwable, ignoring its
 * contents.
 */
package demodialog

import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceViewModel

class ResetRewardedFlagHandler(private val viewModel: DemoLowBalanceViewModel) : (Throwable) -> Unit {
  override operator fun invoke(throwable: Throwable) {
    viewModel.rewardPending = false
  }
}
