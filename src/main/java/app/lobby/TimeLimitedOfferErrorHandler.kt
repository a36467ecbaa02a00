/*
 * When the time-limited offer request fails, pushes a default-constructed offer icon model into
 * the view model's promotions.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.TimeLimitedPersonalOfferPromotionIconModel

class TimeLimitedOfferErrorHandler(private val viewModel: LobbyViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val throwable = p1 as Throwable
        viewModel.updatePromotions(TimeLimitedPersonalOfferPromotionIconModel())
    }
}
