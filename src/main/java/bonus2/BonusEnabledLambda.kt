/*
 * Ignores the animation event it receives, marks the bonus view model as refreshing, then shows
 * its no-connection state.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import events.AnimationEvent

class BonusEnabledLambda(private val viewModel: BonusFragmentViewModel) : (AnimationEvent?) -> Unit {
    override fun invoke(it: AnimationEvent?) {
        viewModel.isRefreshing = true
        viewModel.showNoConnection()
    }
}
