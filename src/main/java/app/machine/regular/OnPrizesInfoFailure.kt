/*
 * Runs with the prizes info result or its error and only hides the no-connection state; neither
 * argument is read.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class OnPrizesInfoFailure(
  private val viewModel: RegularMachineViewModel
) : (ExchangeablePrizesInfoApiModel?, Throwable?) -> Unit {
  override fun invoke(info: ExchangeablePrizesInfoApiModel?, error: Throwable?) {
    viewModel.hideNoConnection()
  }
}
