package app.prizes

import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * When a user arrives, loads NEW and EXCHANGED, then switches to observing the user.
 */
class LoadPrizePagesOnUser(
    private val viewModel: PrizeFragmentViewModel
) : Function<UserApiModel, Single<LevelProgressApiModel>> {
    override fun apply(user: UserApiModel): Single<LevelProgressApiModel> {
        // Both pages are reloaded from scratch.
        viewModel.loadPage(PrizePage.NEW, true)
        viewModel.loadPage(PrizePage.EXCHANGED, true)
        // Returns the user's level progress stream, so the caller can chain on it.
        return viewModel.userRepository
            .fetchUserStats()
    }
}
