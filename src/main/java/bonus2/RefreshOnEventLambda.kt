/*
 * Ignores the animation event and only shows the view model's no-connection state, without
 * touching isRefreshing.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import events.AnimationEvent

class RefreshOnEventLambda(private val viewModel: BonusFragmentViewModel) : (AnimationEvent?) -> Unit {
    override fun invoke(it: AnimationEvent?) {
        viewModel.showNoConnection()
    }
}
