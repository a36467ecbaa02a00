/*
 * Function object that hands every ApiError it receives straight to the view model's
 * processApiError, with no filtering.
 */
package lobby.search.callbacks

import com.synorio.norbevex.core_network_api.ApiError
import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

class ApiErrorForwarderTwo(
    private val viewModel: LobbySearchViewModel
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        viewModel.processApiError(error)
    }
}
