/*
 * Refreshes free rounds on the view model for any number received, ignoring its value.
 */
package bonus2

import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class FreeRoundsUpdater(val viewModel: BonusFragmentViewModel) : (Number) -> Unit {

    override fun invoke(value: Number) {
        viewModel.refreshFreeRounds()
    }
}
