/*
 * Hands any throwable to processException; PrizeClaimHandler uses it, wrapped in ConsumerAdapter,
 * within its claim chain.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

public class ExceptionProcessorRef(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.processException(throwable)
    }
}
