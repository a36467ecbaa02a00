/*
 * Runs once level progress arrives after an exchange: it shows the exchange celebration dialog,
 * starts the coin and star animation, and refetches the user.
 */
package app.machine.regular

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.ui.machine.PlayCheckedLambda
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.synorio.norbevex.ui.machine.MachineEffect
import kotlin.jvm.internal.Ref.IntRef

class OnLevelProgressLoaded(
  private val viewModel: RegularMachineViewModel,
  private val redeemCoinsRef: IntRef
) : (LevelProgressApiModel) -> Unit {
  /**
   * The level progress passed in is never read; only the shared redeem coin sum is used.
   */
  override fun invoke(level: LevelProgressApiModel) {
      // Holds whatever was last written to the ref, such as the sum OnExchangeRedeemCoins stored;
      // if it shares the ref, that value is shown.
      val packageValue = redeemCoinsRef.element
      viewModel.sendEffect(MachineEffect.ShowExchangeMultipleCelebrationDialogEffect(packageValue))
      // The celebration dialog effect is sent first, then the animation with a PlayCheckedLambda
      // bound to this view model.
      viewModel.sendEffect(MachineEffect.StartCoinsStarsAnimationEffect(false, PlayCheckedLambda(viewModel)))
      // The user is fetched again so the balance shows the exchanged coins.
      com.google.android.play.core.assetpacks.a1_2.addDisposable(viewModel.userRepository.fetchUser().subscribe({}, {}), viewModel.disposables)
  }
}
