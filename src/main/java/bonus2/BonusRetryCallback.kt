/*
 * Ignores the given animation event, which may be null, and tells the bonus view model to show no
 * connection.
 */
package bonus2

import events.AnimationEvent
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class BonusRetryCallback(private val model: BonusFragmentViewModel) : (AnimationEvent?) -> Unit {
    override fun invoke(event: AnimationEvent?) {
        model.showNoConnection()
    }
}
