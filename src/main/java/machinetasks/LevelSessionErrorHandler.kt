package machinetasks

import com.synorio.norbevex.saga.common.Repository
import com.synorio.norbevex.saga.machine.ui.MachineViewModel

/**
 * No level session: the screen goes back to idle so the user can try again.
 */
class LevelSessionErrorHandler(private val viewModel: MachineViewModel) : (Repository.Resource<*>) -> Unit {
    override fun invoke(error: Repository.Resource<*>) {
        viewModel.resetGame(forceIdle = true)
    }
}
