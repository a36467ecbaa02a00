package developer

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.developer.developermachinedetail.DetailEvent
import com.synorio.norbevex.ui.developer.developermachinedetail.DeveloperMachineDetailViewModel
import kotlinx.coroutines.launch

/** The machine update was saved: the request state ends and the detail screen goes back. */
class UpdateMachineSuccess(private val viewModel: DeveloperMachineDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.hideNoConnection()
        viewModel.viewModelScope.launch { viewModel.events.emit(DetailEvent.BackEvent) }
    }
}
