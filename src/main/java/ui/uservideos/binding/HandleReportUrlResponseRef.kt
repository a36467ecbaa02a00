package ui.uservideos.binding

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse
import com.synorio.norbevex.ui.uservideos.UserVideosViewModel
import kotlinx.coroutines.launch

/**
 * Callback that takes a contact-support URL response and pushes its url into the view model's
 * events.
 */
class HandleReportUrlResponseRef(
    private val viewModel: UserVideosViewModel
) : (ContactSupportUrlResponse) -> Unit {
    override fun invoke(supportUrl: ContactSupportUrlResponse) {
        // emit suspends, so it must run inside a coroutine; viewModelScope cancels it when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.events.emit(supportUrl.url)
        }
    }
}
