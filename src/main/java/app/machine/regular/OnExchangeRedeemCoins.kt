/*
 * Takes the exchangeable prizes info, records its redeem coin sum and logs it, then refreshes the
 * exchange data.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import kotlin.jvm.internal.Ref.IntRef

class OnExchangeRedeemCoins(
  private val viewModel: RegularMachineViewModel,
  private val redeemCoinsRef: IntRef
) : (ExchangeablePrizesInfoApiModel) -> Any {
  override fun invoke(info: ExchangeablePrizesInfoApiModel): Any {
    // OnLevelProgressLoaded reads this IntRef, so with a shared ref it sees this sum.
    redeemCoinsRef.element = info.redeemCoinsSum
    viewModel.analytics.logEventCount(redeemCoinsRef.element, "Exchange popup on OOC")
    // The refresh result is returned as Any.
    return viewModel.exchangeInteractor.refresh()
  }
}
