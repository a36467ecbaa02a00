/*
 * On any animation event, ignores its contents and calls showNoConnection on the prize view model.
 */
package app.prizes

import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import events.AnimationEvent

class PrizeDialogDismissHandler (private val viewModel: PrizeFragmentViewModel) : Function1<AnimationEvent, Unit> {
  override fun invoke(p1:AnimationEvent) {
    viewModel.showNoConnection()
  }

}
