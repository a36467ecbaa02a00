/*
 * Ignores its Long argument and returns the freebie status stream, which on error emits a default
 * FreebieShopStatusModel and completes instead of failing.
 */
package bottombar

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarViewModel

class FreebieShopStatusFunction(
    val viewModel: BottomBarViewModel
) : (Long) -> Any? {
    override fun invoke(it: Long) =
        viewModel.freebieRepository.observeFreebieStatus().onErrorReturnItem(FreebieShopStatusModel())
}
