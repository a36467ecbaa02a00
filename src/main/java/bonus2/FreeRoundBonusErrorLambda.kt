/*
 * Ignores the free round bonus result and the error it receives, and unconditionally clears the
 * view model's refreshing flag and hides its no-connection state.
 */
package bonus2

import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel

class FreeRoundBonusErrorLambda(private val viewModel: BonusFragmentViewModel) : Function2<FreeRoundBonusApiModel?, Throwable?, Unit> {
    override fun invoke(bonus: FreeRoundBonusApiModel?, error: Throwable?) {
        viewModel.isRefreshing = false
        viewModel.hideNoConnection()
    }
}
