package machinetasks

import com.synorio.norbevex.saga.machine.ui.MachineViewModel

/**
 * The result of the saga session is in: the server is told it was received, and the session ends.
 */
class SessionResultSuccessHandler(private val viewModel: MachineViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.notifySagaSession()
        viewModel.sessionFlow.value = null
    }
}
