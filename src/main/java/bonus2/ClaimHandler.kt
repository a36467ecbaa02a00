package bonus2

import com.synorio.norbevex.model.api.bonus.BonusArrayApiModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

/**
 * Runs when a promotion claim succeeds: the claimed promotion changes the bonus list, so it is
 * loaded again.
 */
class ClaimHandler(private val viewModel: BonusFragmentViewModel) : (BonusArrayApiModel?) -> Unit {
    override fun invoke(result: BonusArrayApiModel?) {
        viewModel.loadBonuses()
    }
}
