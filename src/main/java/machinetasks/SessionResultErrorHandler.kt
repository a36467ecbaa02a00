package machinetasks

import com.synorio.norbevex.saga.common.Repository
import com.synorio.norbevex.saga.machine.ui.MachineViewModel

/**
 * No session result: the level counts as failed.
 */
class SessionResultErrorHandler(private val viewModel: MachineViewModel) : suspend (Repository.Resource<*>) -> Unit {
    override suspend fun invoke(error: Repository.Resource<*>) {
        viewModel.onLevelFailed(viewModel.isReplay)
    }
}
