/*
 * Shows the no-connection indicator whenever an animation event arrives, ignoring the event
 * itself.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class EventHandler(val viewModel: BonusFragmentViewModel) :
    (events.AnimationEvent) -> Unit {

    override fun invoke(event: events.AnimationEvent) {
        viewModel.showNoConnection()
    }
}
