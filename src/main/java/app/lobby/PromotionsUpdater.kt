/*
 * Hands the promotion list to the fragment's adapter, if one exists, cast unchecked to promotion
 * icon models.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel

class PromotionsUpdater(
    private val lobbyFragment: LobbyFragment
) : (List<Any>) -> Unit {

    override fun invoke(promotions: List<Any>) {
        val promotionsAdapter = lobbyFragment.promotionAdapter
        @Suppress("UNCHECKED_CAST")
        promotionsAdapter?.submitList(promotions as List<PromotionIconModel>)
    }

}
