package developer

import com.synorio.norbevex.ui.developer.developermachinedetail.DeveloperMachineDetailViewModel

/** The machine update failed: the request state ends and an API error shows its popup. */
class UpdateMachineError(private val viewModel: DeveloperMachineDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.hideNoConnection()
        viewModel.handleThrowable(exception = error)
    }
}
