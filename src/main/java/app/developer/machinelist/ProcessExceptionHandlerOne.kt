/*
 * Error callback that forwards every received Throwable unchanged to the view model's
 * processException handling.
 */
package app.developer.machinelist

import com.synorio.norbevex.ui.developer.developermachinelist.DeveloperMachineListViewModel

class ProcessExceptionHandlerOne(val viewModel: DeveloperMachineListViewModel): Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.processException(p1)
    }
}
