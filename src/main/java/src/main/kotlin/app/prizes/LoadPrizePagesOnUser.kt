package app.prizes

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

/**
 * When a user arrives, loads NEW and EXCHANGED, then switches to observing the user.
 */
class LoadPrizePagesOnUser(
    private val viewModel: PrizeFragmentViewModel
) : (UserApiModel) -> Any {
    override fun invoke(user: UserApiModel): Any {
        viewModel.loadPages(
            PrizePage.NEW,
            PrizePage.EXCHANGED
        )
        // Returns the user stream as Any, so the caller can chain on it.
        return viewModel.userRepository
            .observeUser()
    }
}
