/*
 * After categories load, publishes the category keys, or shows the no-connection state when there
 * are none.
 */
package app.lobby

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyCategoriesLoadedHandler(
        private val viewModel: LobbyViewModel
) : (Boolean) -> Unit {
    /**
     * A false result leaves everything unchanged, including the no-connection state.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            val categories = viewModel.categoryPrizes.keys
            if (categories.isEmpty()) {
                viewModel.showNoConnection()
            } else {
                // The keys are copied into a LinkedHashSet, so observers get a snapshot that keeps
                // the keys' iteration order.
                viewModel.categories.setLiveDataValue(LinkedHashSet(categories))
                viewModel.hideNoConnection()
            }
        }
    }
}
