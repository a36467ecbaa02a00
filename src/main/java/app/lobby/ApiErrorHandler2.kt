/*
 * Forwards each ApiError it receives to the lobby view model's handleThrowable, so network errors
 * get the same handling as other throwables.
 */
package app.lobby

import app.norbevex.viewmodel.SimpleViewModel
import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class ApiErrorHandler2(private val viewModel: LobbyViewModel) : Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        return viewModel.handleThrowable(exception = error)
    }
}
