/*
 * Forwards each ApiError it receives to the lobby view model's handleThrowable, so it can serve as
 * an error callback.
 */
package app.lobby

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class ApiErrorHandler(
        private val viewModel: LobbyViewModel
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.handleThrowable(exception = error)
    }
}
