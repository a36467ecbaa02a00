/*
 * No-argument callback that asks the bonus view model to refresh free rounds.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class FreeRoundsRefresher(private val viewModel: BonusFragmentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.refreshFreeRounds()
    }
}
